/*
 * Holds the static bodies of ActivityAction's default methods: getActivity walks the owner's
 * context chain, and showPopup anchors a popup to that Activity's window.
 */
package action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.zenvetia.lib_common.widget.PopupView;

/**
 * Bodies of ActivityAction's default methods.
 */
public final class ActivityHelper {
  private ActivityHelper() {
  }

  /** Unwraps the context chain to its Activity, or null when there is none. */
  public static Activity getActivity(ActivityAction action) {
    Context context = action.getContext();
    // A Context that is not a ContextWrapper, or a chain that holds no Activity, ends the loop and
    // yields null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  /** Shows the popup over the activity's window at the given gravity. */
  public static void showPopup(ActivityAction action, PopupView popupView, int gravity,
                               PopupView.Listener listener) {
    // Passes the popup's own dismissal on to the listener, naming the popup.
    popupView.setOnDismissListener(() -> listener.onDismiss(popupView));
    // The anchor is the decor view of getActivity's result, so the owner's context must lead to an
    // Activity; both offsets are zero, so gravity alone places the popup.
    popupView.showAtLocation(getActivity(action).getWindow().getDecorView(), gravity, 0, 0);
  }
}
