package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;

/**
 * A dialog showing a content layout above one button; the button closes it.
 */
public class CustomDialog extends DialogView {
  private int contentLayout;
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

  public CustomDialog setListener(CustomDialogListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void show() {
    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);
    LayoutInflater.from(getContext()).inflate(contentLayout, content, true);
    TextView button = new TextView(getContext());
    button.setText(buttonText);
    button.setGravity(Gravity.CENTER);
    int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
    button.setPadding(padding, padding, padding, padding);
    button.setOnClickListener(v -> {
      dismiss();
      if (listener != null) {
        listener.onClose(this);
      }
    });
    content.addView(button);
    setContentView(content);
    if (listener != null) {
      listener.onInit(this);
    }
    super.show();
  }

  public interface CustomDialogListener {
    /** The content is in place, before the dialog shows. */
    void onInit(DialogView dialog);

    /** The button closed the dialog. */
    void onClose(DialogView dialog);
  }
}
