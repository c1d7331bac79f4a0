/*
 * Lets an owner that supplies a Context find its Activity and show popups over it, by handing
 * itself to ActivityHelper's static methods.
 */
package action;

import android.app.Activity;
import android.content.Context;

import com.zenvetia.lib_common.widget.PopupView;

public interface ActivityAction {
  Context getContext();

  default Activity getActivity() {
    return ActivityHelper.getActivity(this);
  }

  default void showPopup(PopupView popupView, int gravity, PopupView.Listener listener) {
    ActivityHelper.showPopup(this, popupView, gravity, listener);
  }
}
