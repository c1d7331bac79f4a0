package util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class MapNavigator {
  private static final String WECHAT_PACKAGE = "com.tencent.mm";

  private MapNavigator() {
  }

  /** Whether the WeChat app is installed on this device. */
  public static boolean isWeChatInstalled(Context context) {
    try {
      context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
