/*
 * Hosts one full-width, content-height PopupWindow for a key-input panel whose keys are reported
 * to an OnKeyActionListener. A subclass sets the panel with inflateContent, then show places it at
 * the bottom of a root view and calls the subclass's onPopupShown; dismiss closes it.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Objects;

public class KeyboardPopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;

    protected final OnKeyActionListener listener;

    public KeyboardPopupWindow(Context context, OnKeyActionListener listener) {
        this.context = context;
        // A null listener fails here at construction rather than later when a key is reported.
        this.listener = Objects.requireNonNull(listener, "onKeyActionListener == null");
        this.popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(false);
        // Gives the window a background drawable that holds no bitmap.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }

    /**
     * Skips empty texts, so views reading "A", "" and "7" give "A7".
     */
    protected String joinTexts(TextView[] texts) {
        StringBuilder builder = new StringBuilder(texts.length);

        for (TextView text : texts) {
            String c = String.valueOf(text.getText());
            if (!TextUtils.isEmpty(c)) {
                builder.append(c);
            }
        }

        return builder.toString();
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    // Subclasses override this; the base implementation must not be reached.
    protected void onPopupShown() {
        throw null;
    }

    protected View inflateContent(int layoutRes) {
        View view = LayoutInflater.from(this.context).inflate(layoutRes, null);
        // Replaces any earlier content view, so call it before show.
        this.popupWindow.setContentView(view);
        return view;
    }

    public void show(View rootView) {
        // Asks for the soft keyboard alongside the popup, with the window resized to fit it.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Runs only after showAtLocation, so the hook sees the popup already displayed.
        this.onPopupShown();
    }
}
