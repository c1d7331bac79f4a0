/*
 * Makes radio buttons nested at any depth under this layout act as one group. After inflation
 * every RadioButton gets a listener. When one is checked, the group walks the tree again to
 * uncheck the rest, then reports the checked id.
 */
package com.zenvetia.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in rows of their own: checking one unchecks the others, and
 * the listener hears of the checked one.
 */
public class MultiLineRadioGroup extends LinearLayout {
  private OnCheckedChangeListener listener;
  private boolean updating;

  public interface OnCheckedChangeListener {
    void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
  }

  public MultiLineRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Only buttons present at inflation are hooked; buttons added later take no part in the group.
    walk(this, null);
  }

  private void onButtonChecked(CompoundButton checked, boolean isChecked) {
    // Unchecks made during the walk arrive with isChecked false and return here, and updating
    // makes any check raised during the walk be ignored, so the walk doesn't run again inside
    // itself.
    if (!isChecked || updating) {
      return;
    }
    updating = true;
    walk(this, checked);
    updating = false;
    if (listener != null) {
      listener.onCheckedChanged(this, checked.getId());
    }
  }

  /** Hooks every button of the group (checked null), or checks only the given one. */
  private void walk(ViewGroup group, CompoundButton checked) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // RadioButtons are never descended into; only other ViewGroups are walked, which is how
      // buttons in nested rows are found.
      if (child instanceof RadioButton && checked == null) {
        ((RadioButton) child).setOnCheckedChangeListener(this::onButtonChecked);
      } else if (child instanceof RadioButton) {
        ((RadioButton) child).setChecked(child == checked);
      } else if (child instanceof ViewGroup) {
        walk((ViewGroup) child, checked);
      }
    }
  }
}
