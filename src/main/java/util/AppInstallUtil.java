/*
 * Checks whether an app is installed by looking up its package name in the package manager.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInstallUtil {
  private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

  private AppInstallUtil() {
  }

  /** Whether the Alipay app is installed on this device. */
  public static boolean isAlipayInstalled(Context context) {
    return isInstalled(context, ALIPAY_PACKAGE);
  }

  /** Whether the app of this package is installed on this device. */
  public static boolean isInstalled(Context context, String packageName) {
    try {
      // Flags 0 asks for basic info only; a missing package throws NameNotFoundException, which
      // becomes false.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
