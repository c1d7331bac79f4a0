/*
 * Checks for one messaging app by passing its package name to AppInstallUtil.isInstalled.
 */
package util;

import android.content.Context;

public final class MapNavigator {
  private static final String WECHAT_PACKAGE = "com.tencent.mm";

  private MapNavigator() {
  }

  /** Whether the WeChat app is installed on this device. */
  public static boolean isWeChatInstalled(Context context) {
    return AppInstallUtil.isInstalled(context, WECHAT_PACKAGE);
  }
}
