/*
 * Status bar helpers that change only the bar's colour, its icon shade and the fit of one
 * container, and leave the other window flags as they are.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class StatusBarHelper {
  private StatusBarHelper() {
  }

  /** Colours the status bar; darkIcons asks for dark icons on a light bar. */
  public static void setColor(Activity activity, int color, boolean darkIcons) {
    Window window = activity.getWindow();
    window.setStatusBarColor(color);
    View decor = window.getDecorView();
    // Starts from the current flags, so only the light-bar bit is set or cleared.
    int flags = decor.getSystemUiVisibility();
    decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  /** Keeps the container with the given id below the status bar, if the window has one. */
  public static void fitContainer(Window window, int viewId) {
    View container = window.getDecorView().findViewById(viewId);
    // If no view has that id, nothing changes.
    if (container != null) {
      container.setFitsSystemWindows(true);
    }
  }
}
