/*
 * Each call fetches InputMethodManager from the given view's context. Only the view is used to act
 * on the keyboard.
 */
package helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import action.KeyboardAction;

/**
 * Bodies of KeyboardAction's methods. A null view (no focus) is ignored.
 */
public final class KeyboardHelper {
  private KeyboardHelper() {
  }

  public static void showKeyboard(KeyboardAction action, View view) {
    if (view != null) {
      // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may decline.
      inputMethod(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public static void hideKeyboard(KeyboardAction action, View view) {
    if (view != null) {
      // Hiding goes by the window token, so any attached view of that window works, not only the
      // focused one.
      inputMethod(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void toggleSoftInput(KeyboardAction action, View view) {
    if (view != null) {
      // Here the view is only null-checked and used for its context; the toggle itself does not
      // target it.
      inputMethod(view).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  private static InputMethodManager inputMethod(View view) {
    return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
