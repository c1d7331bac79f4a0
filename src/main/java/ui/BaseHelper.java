/*
 * Shows the toasts of one screen through a single remembered Toast, so messages never stack up.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

/**
 * A screen's toasts: a new one replaces the one still showing, and the last is cancelled when the
 * screen is destroyed.
 */
public class BaseHelper {
  private final Context context;
  /**
   * The last toast shown, or null before the first one; it is cancelled before each new toast.
   */
  private Toast toast;

  public BaseHelper(Context context) {
    this.context = context;
  }

  public void showToast(String message) {
    show(message, Toast.LENGTH_SHORT);
  }

  public void showLong(String message) {
    show(message, Toast.LENGTH_LONG);
  }

  /** A longer message, shown as long as showLong shows it. */
  public void showMessage(String message) {
    showLong(message);
  }

  public void resume() {
  }

  public void pause() {
  }

  /**
   * Cancels any toast still on screen when the screen goes away.
   */
  public void destory() {
    if (toast != null) {
      toast.cancel();
    }
  }

  private void show(String message, int duration) {
    if (toast != null) {
      // Cancelling first makes the new message show at once rather than wait behind the old one.
      toast.cancel();
    }
    toast = Toast.makeText(context, message, duration);
    toast.show();
  }
}
