/*
 * Makes the pin hop by animating its own translationY. The single animator field is replaced on
 * each start and is shared by stopLoading and getAnimator.
 */
package com.zenvetia.xdpark.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The pin at the map's centre: it bounces while a search runs; stopLoading lets the current bounce
 * end, and resetState puts it back in place.
 */
public class SpotMarkerView extends ImageView {
  private ObjectAnimator animator;

  public SpotMarkerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void startLoading() {
    if (animator != null) {
      animator.cancel();
    }
    // Each hop rises 12 dp, turned into pixels by the screen density. At density 3, for example,
    // the pin rises 36 px.
    animator = ObjectAnimator.ofFloat(this, "translationY", 0, -12 * getResources().getDisplayMetrics().density);
    animator.setDuration(300);
    // REVERSE mode with INFINITE repeats makes the pin rise for 300 ms and fall for 300 ms, over
    // and over, until it is stopped.
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.start();
  }

  public void stopLoading() {
    if (animator != null) {
      // Lowering the repeat count lets the current pass finish instead of jumping. The pin may end
      // raised, and resetState sets it back to 0.
      animator.setRepeatCount(0);
    }
  }

  /** The bounce of the last search, or null before the first. */
  public Animator getAnimator() {
    return animator;
  }

  public void resetState() {
    setTranslationY(0);
  }
}
