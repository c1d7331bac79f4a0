/*
 * Shows an alert dialog listing the strings and reports the tapped one by text and index; the
 * dialog closes itself after a pick.
 */
package picker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list to pick one item from; the listener gets the picked text and its position.
 */
public final class PickerDialog {
  private PickerDialog() {
  }

  public interface PickerDialogListener {
    void onPicked(String data, int position);
  }

  public static void show(List<String> items, Activity activity, PickerDialogListener listener) {
    new AlertDialog.Builder(activity)
        .setItems(items.toArray(new String[0]), (dialog, which) -> listener.onPicked(items.get(which), which))
        .show();
  }
}
