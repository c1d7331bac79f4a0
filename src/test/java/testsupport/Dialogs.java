package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Reads and taps the texts of the dialog shown last. */
public final class Dialogs {
  private Dialogs() {
  }

  /** The view of the latest dialog showing exactly this text, or null. */
  public static TextView find(String text) {
    return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
  }

  public static void click(String text) {
    find(text).performClick();
  }

  private static TextView find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
