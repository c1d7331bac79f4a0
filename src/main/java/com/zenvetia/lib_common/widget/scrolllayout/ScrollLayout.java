/*
 * Holds the sheet at its status by setting its own scroll offset in place. The offset is
 * recomputed after each layout and whenever the status or the visible height changes. Nothing
 * moves while the finger is down: onInterceptTouchEvent takes over a vertical drag past the touch
 * slop, and onTouchEvent only reports how far it has gone. On lift, scrollToStatus picks the new
 * status, moves the sheet and tells the listener; downY, recorded in onInterceptTouchEvent, is the
 * reference for both.
 */
package com.zenvetia.lib_common.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A bottom sheet. Status 0 (collapsed) shows the top child_default_height px of its content at its
 * bottom, status 1 (expanded) all of it; status 2 means it was dragged down past collapsed. While
 * draggable, a drag up expands it and a drag down collapses it (from collapsed: status 2). The
 * listener hears each status the sheet settles at.
 */
public class ScrollLayout extends FrameLayout {
  /**
   * 0, 1 or 2; place puts every value other than 1 at the collapsed offset, so 2 sits exactly
   * where 0 does.
   */
  private int status;
  private int childDefaultHeight;
  private boolean draggable = true;
  private OnScrollChangedListener listener;
  private float downY;

  public ScrollLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public int getCurrentStatus() {
    return status;
  }

  /**
   * Tells the listener even when the status did not change.
   */
  public void scrollToStatus(int status) {
    this.status = status;
    place();
    if (listener != null) {
      listener.onStatusChanged(status);
    }
  }

  public void setChild_default_height(int height) {
    childDefaultHeight = height;
    place();
  }

  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
  }

  public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The height is only known after layout, so the offset is set again here.
    place();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getY();
    }
    // Either vertical direction counts; horizontal moves stay with the children.
    return draggable && event.getActionMasked() == MotionEvent.ACTION_MOVE
        && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Above the sheet's top the touch belongs to what lies under the sheet.
    if (!draggable || event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getY() < -getScrollY()) {
      return false;
    }
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null) {
      // Positive while the finger is above its down point.
      listener.onScrollProgressChanged((int) (downY - event.getY()));
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      float dy = event.getY() - downY;
      if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
        // Up always expands; down collapses an expanded sheet and sends a collapsed or status-2
        // sheet to 2. For example, a down at 500 and a lift at 300 give dy -200 and expand the
        // sheet.
        scrollToStatus(dy < 0 ? 1 : status == 1 ? 0 : 2);
      }
    }
    return true;
  }

  private void place() {
    // A height of 1600 and a default of 400 give scrollY -1200, so the content starts 1200 px down
    // and its top 400 px show; a default at least as tall as the view gives 0.
    setScrollY(status == 1 ? 0 : -Math.max(0, getHeight() - childDefaultHeight));
  }

  public interface OnScrollChangedListener {
    void onStatusChanged(int status);

    void onScrollProgressChanged(int progress);
  }
}
