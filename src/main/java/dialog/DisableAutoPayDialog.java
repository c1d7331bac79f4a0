/*
 * setContent forwards to ConfirmDialog.setMessage; Listener adds nothing to
 * ConfirmDialog.Listener, so any ConfirmDialog listener fits it.
 */
package dialog;

import android.content.Context;

import app.dialog.ConfirmDialog;

/** Asks whether to turn auto-pay off, saying what that means. */
public class DisableAutoPayDialog extends ConfirmDialog {
  public DisableAutoPayDialog(Context context) {
    super(context);
  }

  public void setContent(String content) {
    setMessage(content);
  }

  public interface Listener extends ConfirmDialog.Listener {
  }
}
