// Stand-in for the banner's drawable indicator (BannerViewPager 3.x, not served), with the members as
// the app calls them: a row of one mark per page, the current page's in the checked drawable.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DrawableIndicator extends LinearLayout {
  private int normalRes;
  private int checkedRes;
  private int gap;

  public DrawableIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSliderDrawable(int normalRes, int checkedRes) {
    this.normalRes = normalRes;
    this.checkedRes = checkedRes;
  }

  public void setSliderGap(int gap) {
    this.gap = gap;
  }

  public void setPageSize(int size) {
    removeAllViews();
    for (int i = 0; i < size; i++) {
      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.leftMargin = i == 0 ? 0 : gap;
      addView(new ImageView(getContext()), params);
    }
    onPageSelected(0);
  }

  public void onPageSelected(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      ((ImageView) getChildAt(i)).setImageResource(i == position ? checkedRes : normalRes);
    }
  }
}
