/*
 * Compares each call's uptime with the previous call's. Because lastTime starts at -2000, the
 * first call is false; with calls at 5000 and then 6500, the second returns true.
 */
package app.click;

import android.os.SystemClock;

/**
 * Tells a second tap within two seconds of the first.
 */
public final class DoubleClickHelper {
  private static final long WINDOW_MS = 2000;
  private static long lastTime = -WINDOW_MS;

  private DoubleClickHelper() {
  }

  /** True when the previous call was less than two seconds ago. */
  public static boolean isOnDoubleClick() {
    long now = SystemClock.uptimeMillis();
    boolean twice = now - lastTime < WINDOW_MS;
    lastTime = now;
    return twice;
  }
}
