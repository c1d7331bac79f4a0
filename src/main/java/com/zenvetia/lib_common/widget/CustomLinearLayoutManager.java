/*
 * Turns off the list's own vertical scrolling so that an enclosing scroll view handles vertical
 * drags; horizontal scrolling stays as LinearLayoutManager does it.
 */
package com.zenvetia.lib_common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A list's layout inside a scroll view: it lays out every row and leaves the scrolling to the scroll view. */
public class CustomLinearLayoutManager extends LinearLayoutManager {
  public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
