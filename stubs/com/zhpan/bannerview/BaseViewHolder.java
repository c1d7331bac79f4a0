// Stand-in for BannerViewPager's BaseViewHolder (com.github.zhpanvip:BannerViewPager 3.x, not served):
// the holder of one slide's view.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
  public BaseViewHolder(View itemView) {
    super(itemView);
  }
}
