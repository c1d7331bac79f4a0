/*
 * setContent forwards to ConfirmDialog.setMessage, and Listener adds nothing to
 * ConfirmDialog.Listener, so any ConfirmDialog listener fits it.
 */
package dialog;

import android.content.Context;

import app.dialog.ConfirmDialog;

/** The notice of the district the user is in. */
public class AreaPopupDialog extends ConfirmDialog {
  public AreaPopupDialog(Context context) {
    super(context);
  }

  public void setContent(String content) {
    setMessage(content);
  }

  public interface Listener extends ConfirmDialog.Listener {
  }
}
