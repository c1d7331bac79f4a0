/*
 * Stores what the setters give and builds a new DialogView on every show(), so setter calls after
 * show() change only the next showing. The content stacks title, content text, a link and a row of
 * two buttons.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;
import util.DpUtil;

/**
 * Asks the user to agree to an agreement: its title, a link that opens the agreement, and the
 * cancel and confirm buttons, which close the dialog and then tell the listener.
 */
public class AgreementDialog {
  private final Context context;
  private String title;
  private String content;
  /**
   * Defaults used when setCancelText or setConfirmText is never called.
   */
  private String cancelText = "取消";
  private String confirmText = "确定";
  private OnButtonClickListener onButtonClickListener;
  private OnLinkClickListener onLinkClickListener;

  public AgreementDialog(Context context) {
    this.context = context;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCancelText(String cancelText) {
    this.cancelText = cancelText;
  }

  public void setConfirmText(String confirmText) {
    this.confirmText = confirmText;
  }

  public void setOnButtonClickListener(OnButtonClickListener listener) {
    onButtonClickListener = listener;
  }

  public void setOnLinkClickListener(OnLinkClickListener listener) {
    onLinkClickListener = listener;
  }

  public void show() {
    DialogView dialog = new DialogView(context);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    // DpUtil.dp2px(context, 20) is applied to all four sides, while the bottom gap inside text()
    // is a raw 16 pixels.
    int padding = DpUtil.dp2px(context, 20);
    content.setPadding(padding, padding, padding, padding);
    content.addView(text(title));
    content.addView(text(this.content));
    // The link repeats the title inside 《》: a title of "Privacy" gives "《Privacy》", and a null
    // title gives "《null》" by string concatenation.
    TextView link = text("《" + title + "》");
    link.setTextColor(0xFF1E88E5);
    // The listener field is read at tap time, so a link listener set after show() still receives
    // the tap; with none set, the tap does nothing.
    link.setOnClickListener(v -> {
      if (onLinkClickListener != null) {
        onLinkClickListener.onLinkClick();
      }
    });
    content.addView(link);
    // A new LinearLayout lays out horizontally by default, which puts cancel on the left and
    // confirm on the right.
    LinearLayout buttons = new LinearLayout(context);
    buttons.addView(button(dialog, cancelText, false));
    buttons.addView(button(dialog, confirmText, true));
    content.addView(buttons);
    dialog.setContentView(content);
    dialog.show();
  }

  /**
   * A null text leaves the TextView empty, so an unset title or content shows as a blank line.
   */
  private TextView text(String text) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    view.setPadding(0, 0, 0, 16);
    return view;
  }

  private TextView button(DialogView dialog, String text, boolean confirm) {
    TextView button = text(text);
    // Width 0 with weight 1 gives each of the two buttons half of the row's width.
    button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    button.setOnClickListener(v -> {
      // The dialog closes on every tap even with no listener, and it closes before the listener
      // runs, so a callback that shows something new will not be covered by this dialog.
      dialog.dismiss();
      if (onButtonClickListener == null) {
        return;
      }
      if (confirm) {
        onButtonClickListener.onConfirm();
      } else {
        onButtonClickListener.onCancel();
      }
    });
    return button;
  }

  public interface OnButtonClickListener {
    void onConfirm();

    void onCancel();
  }

  public interface OnLinkClickListener {
    void onLinkClick();
  }
}
