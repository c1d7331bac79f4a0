// Stand-in for EasyFloat 2.x (com.github.princekin-f:EasyFloat, not served), with the members as the
// app calls them: one float view, inflated from its layout over the current activity's content at
// the gravity and offset given; show and hide make it visible or not, dismiss takes it away. Dragging
// and edge snapping are not done.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {
  private static View floatView;

  public static Builder with(Context context) {
    return new Builder((Activity) context);
  }

  public static void dismiss() {
    if (floatView != null) {
      ((ViewGroup) floatView.getParent()).removeView(floatView);
      floatView = null;
    }
  }

  public static void hide() {
    if (floatView != null) {
      floatView.setVisibility(View.GONE);
    }
  }

  public static void show() {
    if (floatView != null) {
      floatView.setVisibility(View.VISIBLE);
    }
  }

  public static class Builder {
    private final Activity activity;
    private int layout;
    private OnInvokeView invokeView;
    private int gravity;
    private int offsetX;
    private int offsetY;

    Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setLayout(int layout, OnInvokeView invokeView) {
      this.layout = layout;
      this.invokeView = invokeView;
      return this;
    }

    /**
     * Ignored, like the side pattern and the animator: this float stays where it was put, while
     * EasyFloat uses these to drag it, snap it to an edge and animate it.
     */
    public Builder setShowPattern(ShowPattern showPattern) {
      return this;
    }

    public Builder setSidePattern(SidePattern sidePattern) {
      return this;
    }

    public Builder setAnimator(Object animator) {
      return this;
    }

    public Builder setGravity(int gravity, int offsetX, int offsetY) {
      this.gravity = gravity;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      return this;
    }

    public void show() {
      dismiss();
      View view = LayoutInflater.from(activity).inflate(layout, null);
      view.setTranslationX(offsetX);
      view.setTranslationY(offsetY);
      ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
      if (invokeView != null) {
        invokeView.invoke(view);
      }
      floatView = view;
    }
  }
}
