/*
 * Collects text, icon, button labels and listener through chained setters; show then builds the
 * dialog's views in code: icon, title, message, any extra views from a subclass, then the cancel
 * and confirm buttons side by side. Each show makes a new DialogView and keeps it, so isShowing
 * and dismiss refer to the latest one. A button tap closes the dialog before the listener runs,
 * and closing by the back key or an outside tap calls no listener.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;
import util.DpUtil;

/**
 * A question with an optional icon and title and two buttons ("确定" / "取消" unless set). Either
 * button closes the dialog and then tells the listener.
 */
public class ConfirmDialog {
  private final Context context;
  /**
   * A drawable resource id; 0 means no icon.
   */
  private int icon;
  private String title;
  private String message;
  private String confirmText = "确定";
  private String cancelText = "取消";
  private boolean cancelable = true;
  private Listener listener;
  private DialogView dialog;

  public ConfirmDialog(Context context) {
    this.context = context;
  }

  public ConfirmDialog setIcon(int drawableRes) {
    icon = drawableRes;
    return this;
  }

  public ConfirmDialog setTitle(String title) {
    this.title = title;
    return this;
  }

  public ConfirmDialog setMessage(String message) {
    this.message = message;
    return this;
  }

  public ConfirmDialog setConfirmText(String text) {
    confirmText = text;
    return this;
  }

  public ConfirmDialog setCancelText(String text) {
    cancelText = text;
    return this;
  }

  /** Whether the back key and a tap outside close the dialog. */
  public ConfirmDialog setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return this;
  }

  public ConfirmDialog setListener(Listener listener) {
    this.listener = listener;
    return this;
  }

  /** A kind of this dialog adds its own views here, above the buttons. */
  protected void addExtraViews(LinearLayout content, DialogView dialog) {
  }

  public void show() {
    dialog = new DialogView(context);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(Gravity.CENTER_HORIZONTAL);
    int padding = DpUtil.dp2px(context, 20);
    content.setPadding(padding, padding, padding, padding);
    if (icon != 0) {
      ImageView iconView = new ImageView(context);
      iconView.setImageResource(icon);
      content.addView(iconView);
    }
    if (title != null) {
      content.addView(text(title, 18));
    }
    // The message is always added, even when unset.
    content.addView(text(message, 15));
    // Runs after the message and before the buttons, with the dialog that is about to show.
    addExtraViews(content, dialog);
    LinearLayout buttons = new LinearLayout(context);
    // Cancel goes on the left and confirm on the right.
    buttons.addView(button(cancelText, false));
    buttons.addView(button(confirmText, true));
    content.addView(buttons);
    dialog.setContentView(content);
    dialog.setCancelable(cancelable);
    dialog.show();
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  private TextView text(String text, int sizeSp) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextSize(sizeSp);
    view.setGravity(Gravity.CENTER);
    // The bottom gap equals the text size taken as pixels: 18 for a title, 15 for the message.
    view.setPadding(0, 0, 0, sizeSp);
    return view;
  }

  private TextView button(String text, boolean confirm) {
    TextView button = text(text, 16);
    // Zero width with weight 1 makes the two buttons share the row equally.
    button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    button.setOnClickListener((View v) -> {
      dialog.dismiss();
      // A tap with no listener still closes the dialog.
      if (listener == null) {
        return;
      }
      if (confirm) {
        listener.onConfirm(dialog);
      } else {
        listener.onCancel(dialog);
      }
    });
    return button;
  }

  public interface Listener {
    void onConfirm(DialogView dialog);

    /**
     * Cancel is optional for listeners; by default it does nothing.
     */
    default void onCancel(DialogView dialog) {
    }
  }
}
