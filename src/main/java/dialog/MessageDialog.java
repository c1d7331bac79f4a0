/*
 * Builds its icon-and-text layout once, in the constructor, so setIcon and setMessage change the
 * same views before or during display. show() schedules its own dismissal on the main looper.
 */
package dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;
import util.DpUtil;

/**
 * A short message with an icon that closes by itself after its duration (2 s unless set).
 */
public class MessageDialog extends DialogView {
  private final ImageView icon;
  private final TextView message;
  /**
   * In milliseconds; it is read when show() is called, so setDuration after show() does not change
   * the pending dismissal.
   */
  private int duration = 2000;

  public MessageDialog(Context context) {
    super(context);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(Gravity.CENTER);
    int padding = DpUtil.dp2px(context, 24);
    content.setPadding(padding, padding, padding, padding);
    icon = new ImageView(context);
    message = new TextView(context);
    content.addView(icon);
    content.addView(message);
    setContentView(content);
  }

  public MessageDialog setIcon(int drawableRes) {
    icon.setImageResource(drawableRes);
    return this;
  }

  public MessageDialog setMessage(String text) {
    message.setText(text);
    return this;
  }

  public MessageDialog setDuration(int millis) {
    duration = millis;
    return this;
  }

  @Override
  public void show() {
    super.show();
    // The delay counts from the moment the dialog is shown. A duration of 0 or less dismisses it
    // on the next turn of the main loop.
    new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, duration);
  }
}
