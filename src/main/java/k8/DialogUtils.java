/*
 * Holds static helpers that build AlertDialogs which are not yet shown.
 */
package k8;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain alert dialogs.
 */
public final class DialogUtils {
  private DialogUtils() {
  }

  /** A title, a message and one button that can't be avoided. */
  public static Dialog createDialog(Context context, String title, String message, DialogInterface.OnClickListener ok) {
    // setCancelable(false) means the back key and a tap outside do nothing, so the button is the
    // only way out. It closes the dialog after ok runs, even when ok is null.
    return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton("确定", ok).setCancelable(false).create();
  }
}
