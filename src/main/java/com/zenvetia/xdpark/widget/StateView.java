package com.zenvetia.xdpark.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list shows instead of rows (nothing found, or an error): a picture above a message.
 */
public class StateView extends LinearLayout {

  public StateView(Context context, int imageRes, String message) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    TextView text = new TextView(context);
    text.setText(message);
    text.setGravity(Gravity.CENTER);
    text.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
    addView(text);
  }
}
