/*
 * Builds its content in code as a vertical, centred column. The first child is a single text view
 * that also carries the picture as its top drawable.
 */
package com.zenvetia.xdpark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list or page shows instead of its content (nothing found, or an error): a picture above a
 * message, and a second message under it when one is set.
 */
public class StateView extends LinearLayout {
  private final TextView text;
  private TextView childText;

  /**
   * Goes through the attrs constructor first, so the text view exists before the image and the
   * message are set.
   */
  public StateView(Context context, int imageRes, String message) {
    this(context, (AttributeSet) null);
    setImage(imageRes);
    setMsg(message);
  }

  public StateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    text = new TextView(context);
    text.setGravity(Gravity.CENTER);
    addView(text);
  }

  public void setMsg(String message) {
    text.setText(message);
  }

  public void setChildMsg(String message) {
    // The second text view is made on first use and added last, so it sits below the message.
    // Later calls only change its text.
    if (childText == null) {
      childText = new TextView(getContext());
      childText.setGravity(Gravity.CENTER);
      addView(childText);
    }
    childText.setText(message);
  }

  public void setImage(int imageRes) {
    // The picture is the text view's top compound drawable, so it is always drawn above the
    // message.
    text.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
  }
}
