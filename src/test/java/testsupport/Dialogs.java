package testsupport;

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
    find(text).performClick();
  }
}
