/*
 * Finds and taps a text in the view tree of the latest Robolectric dialog, and tells whether any
 * shown ProgressDialog is still up.
 */
package testsupport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Reads and taps the texts of the dialog shown last. */
public final class Dialogs {
  private Dialogs() {
  }

  /** The view of the latest dialog showing exactly this text, or null. */
  public static TextView find(String text) {
    return (TextView) Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
  }

  public static void click(String text) {
    // find gives null when no view shows exactly this text, so a missing text fails here with a
    // NullPointerException.
    find(text).performClick();
  }

  /** Whether a screen's loading dialog still shows. */
  public static boolean loading() {
    // Checks every dialog shown during the test, not only the latest, so a loading dialog under a
    // later one still counts.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof ProgressDialog && dialog.isShowing()) {
        return true;
      }
    }
    return false;
  }
}
