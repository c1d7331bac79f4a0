// Stand-in for AndroidAutoLayout's AutoLinearLayout (com.zhy:autolayout, not served): a LinearLayout
// (the screen-size scaling of its children's sizes is not rebuilt).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain LinearLayout in this stub; the library's AutoLinearLayout also rescales its children's
 * sizes to the screen, which this stub never does.
 */
public class AutoLinearLayout extends LinearLayout {
  public AutoLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
