/*
 * Handles the buttons of the confirm dialog that DialogRunnable builds: cancel posts bus event
 * 306, and confirm for message codes 16 to 19 selects bottom tab 1 (the order tab in
 * MainActivity's fragment order).
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.Intent;

import app.base.DialogView;
import app.bus.BusHolder;
import app.bus.EventMessage;
import app.dialog.ConfirmDialog;

class DialogCallback implements ConfirmDialog.Listener {
    final DialogRunnable runnable;

    DialogCallback(DialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel(DialogView dialog) {
        BusHolder.getInstance().post(new EventMessage<>(306));
    }

    @Override
    public void onConfirm(DialogView dialog) {
        Intent intent = new Intent();

        switch (runnable.code) {
            case 16:
            case 17:
            case 18:
            case 19:
                runnable.activity.binding.oneBottomLayout.setSelected(1, 1);
                break;
        }
    }
}
