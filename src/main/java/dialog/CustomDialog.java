/*
 * Setters only store values and return this for chaining; show() builds the whole content from
 * them each time, so they must be called before show().
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;
import util.DpUtil;

/**
 * A dialog showing a title and a content layout (each if set) above one button; the button closes
 * it.
 */
public class CustomDialog extends DialogView {
  /**
   * 0 means no content layout, since resource ids are never 0.
   */
  private int contentLayout;
  private String title;
  private String buttonText = "确定";
  private CustomDialogListener listener;

  public CustomDialog(Context context) {
    super(context);
  }

  public CustomDialog setContentLayout(int layoutRes) {
    contentLayout = layoutRes;
    return this;
  }

  public CustomDialog setButtonText(String text) {
    buttonText = text;
    return this;
  }

  public CustomDialog setTitle(String title) {
    this.title = title;
    return this;
  }

  public CustomDialog setListener(CustomDialogListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Builds the layout in order (title, inflated content, button) and wires the callbacks before
   * the dialog is displayed.
   */
  @Override
  public void show() {
    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);
    if (title != null) {
      TextView titleView = new TextView(getContext());
      titleView.setText(title);
      titleView.setGravity(Gravity.CENTER);
      content.addView(titleView);
    }
    if (contentLayout != 0) {
      // attachToRoot true adds the inflated layout's root into the vertical column, below the
      // title and above the button.
      LayoutInflater.from(getContext()).inflate(contentLayout, content, true);
    }
    TextView button = new TextView(getContext());
    button.setText(buttonText);
    button.setGravity(Gravity.CENTER);
    int padding = DpUtil.dp2px(getContext(), 14);
    button.setPadding(padding, padding, padding, padding);
    // The listener field is read when the button is tapped, and the order there is dismiss, then
    // onClose, then onPositiveClick.
    button.setOnClickListener(v -> {
      dismiss();
      if (listener != null) {
        listener.onClose(this);
        listener.onPositiveClick(this);
      }
    });
    // Only a cancel reaches onNegativeClick; the button's dismiss() does not count as a cancel, so
    // a button tap never calls it.
    setOnCancelListener(d -> {
      if (listener != null) {
        listener.onNegativeClick(this);
      }
    });
    content.addView(button);
    setContentView(content);
    // onInit runs after setContentView and before the dialog shows, so the listener can find and
    // fill views of the inflated layout.
    if (listener != null) {
      listener.onInit(this);
    }
    super.show();
  }

  public interface CustomDialogListener {
    /** The content is in place, before the dialog shows. */
    default void onInit(DialogView dialog) {
    }

    /** The button closed the dialog. */
    default void onClose(DialogView dialog) {
    }

    /** The button closed the dialog (told after onClose). */
    default void onPositiveClick(DialogView dialog) {
    }

    /** The dialog was dismissed without the button (back key or a tap outside). */
    default void onNegativeClick(DialogView dialog) {
    }
  }
}
