/*
 * Reads the screen size and the status bar height, in pixels, from the resources.
 */
package util;

import android.content.Context;

public final class ScreenUtil {
  private ScreenUtil() {
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  public static int getStatusBarHeight(Context context) {
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // The identifier is 0 when the system has no such dimension, and then the height falls back to
    // 0.
    return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}
