/*
 * Holds one static check that reads only the static Build fields.
 */
package k8;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by the build's marks.
 */
public final class EmulatorUtils {
  private EmulatorUtils() {
  }

  public static boolean isEmulator(Context context) {
    // Any one match is enough: a product of "sdk_gphone_x86" alone returns true, and a real device
    // whose build strings contain these values is reported the same way.
    return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
        || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
        || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
        || Build.PRODUCT.contains("sdk");
  }
}
