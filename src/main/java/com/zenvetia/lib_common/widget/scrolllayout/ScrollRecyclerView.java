/*
 * A RecyclerView with only the constructor that layout inflation calls, so it can be named in XML
 * inside a ScrollLayout.
 */
package com.zenvetia.lib_common.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside a ScrollLayout.
 */
public class ScrollRecyclerView extends RecyclerView {
  public ScrollRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
