/*
 * Gives an owner keyboard show, hide and toggle calls for a view, each handing this owner and the
 * view to helper.KeyboardHelper.
 */
package action;

import android.view.View;

import helper.KeyboardHelper;

public interface KeyboardAction {
  default void showKeyboard(View view) {
    KeyboardHelper.showKeyboard(this, view);
  }

  default void hideKeyboard(View view) {
    KeyboardHelper.hideKeyboard(this, view);
  }

  default void toggleSoftInput(View view) {
    KeyboardHelper.toggleSoftInput(this, view);
  }
}
