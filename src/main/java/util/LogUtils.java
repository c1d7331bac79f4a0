/*
 * Forwards to android.util.Log; log and d both write at debug level.
 */
package util;

import android.util.Log;

public final class LogUtils {
  private LogUtils() {
  }

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  public static void i(String tag, String message) {
    Log.i(tag, message);
  }

  public static void log(String tag, String message) {
    Log.d(tag, message);
  }
}
