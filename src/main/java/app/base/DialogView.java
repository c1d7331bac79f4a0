/*
 * An AppCompatDialog with no additions, used as the type handed to dialog callbacks.
 */
package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's dialogs; the dialog itself is handed to its button callbacks.
 */
public class DialogView extends AppCompatDialog {
  public DialogView(Context context) {
    super(context);
  }
}
