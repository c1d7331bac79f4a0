/*
 * Lets a rightward swipe pull the screen's content aside and close the hosting Activity.
 * onInterceptTouchEvent takes a gesture over once it moves right past the touch slop, and more
 * sideways than up or down. onTouchEvent then follows the finger through drag, which shifts the
 * first child and reports progress to the listener. On lift or cancel, the distance decides
 * between finishing the Activity and putting the content back. Both touch methods share downX and
 * downY.
 */
package com.zenvetia.lib_common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets a drag to the right move it; released past the anchor
 * (FINISH_ANCHOR of the width) the screen closes, otherwise the content springs back.
 */
public class SwipeBackLayout extends FrameLayout {
  private static final float FINISH_ANCHOR = 0.3f;
  /**
   * Scaled for the display density and read once, at construction.
   */
  private final int touchSlop;
  private OnSwipeBackListener listener;
  /**
   * Raw screen coordinates of the down point; onTouchEvent measures from them as well, so they
   * stay valid while the child is moved.
   */
  private float downX;
  private float downY;
  private boolean dragging;

  public SwipeBackLayout(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnSwipeBackListener(OnSwipeBackListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getRawX();
      downY = event.getRawY();
      // Reset at every down, so a new gesture starts out not taken over.
      dragging = false;
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      float dx = event.getRawX() - downX;
      // Only movement to the right qualifies; with a slop of 24, dx 30 and dy 10 take the gesture
      // over, while dx 30 and dy 40 do not. Once true is returned, the rest of the gesture goes to
      // onTouchEvent.
      dragging = dx > touchSlop && dx > Math.abs(event.getRawY() - downY);
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Clamped at 0, so dragging back past the start keeps the content at rest instead of moving it
    // left.
    float dx = Math.max(0, event.getRawX() - downX);
    switch (event.getActionMasked()) {
      // Reached only when no child took the down, so the start is recorded here.
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        drag(dx);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // With a width of 1080 the anchor is 324 px: lifting at dx 400 finishes, at 200 springs
        // back. A cancel is treated like a lift, and a context that is not an Activity always
        // springs back.
        if (dx >= getWidth() * FINISH_ANCHOR && getContext() instanceof Activity) {
          ((Activity) getContext()).finish();
        } else {
          // Jumps back at once, with no animation; the listener then hears 0 and 0.
          drag(0);
        }
        break;
      default:
        break;
    }
    // Consumes every event so that the rest of the gesture keeps arriving here.
    return true;
  }

  private void drag(float dx) {
    View content = getChildAt(0);
    // There is nothing to move without a child, and a zero width would divide by zero below.
    if (content == null || getWidth() == 0) {
      return;
    }
    content.setTranslationX(dx);
    if (listener != null) {
      // Gives the share of the width and the share of the anchor, capped at 1; at width 1000, dx
      // 150 gives 0.15 and 0.5, and dx 400 gives 0.4 and 1.
      listener.onSwipeProgress(dx / getWidth(), Math.min(1f, dx / (getWidth() * FINISH_ANCHOR)));
    }
  }

  public interface OnSwipeBackListener {
    void onSwipeProgress(float fractionScreen, float fractionAnchor);
  }
}
