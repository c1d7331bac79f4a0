/*
 * Holds one message's title, text, button label and type code, so that MainActivity can post it to
 * its main handler with a delay. When it runs, it shows a confirm dialog, and the DialogCallback
 * it attaches reads the code and activity back from it.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import app.dialog.ConfirmDialog;

class DialogRunnable implements Runnable {
    final MainActivity activity;
    final String title;
    final String text;
    final String buttonText;
    final int code;

    DialogRunnable(MainActivity activity, String title, String text, String buttonText, int code) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.code = code;
    }

    @Override
    public void run() {
        new ConfirmDialog(activity)
                .setTitle(title)
                .setMessage(text)
                .setConfirmText(buttonText)
                .setCancelText("取消")
                .setListener(new DialogCallback(this))
                .show();
    }
}
