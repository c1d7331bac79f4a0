// Stand-in for BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:BannerViewPager 3.x, not
// served): the slides' data; each slide is inflated from getLayoutId and filled by bindData.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
  protected List<T> mList = new ArrayList<>();

  public abstract int getLayoutId(int viewType);

  protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

  public BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView, int viewType) {
    return new BaseViewHolder<>(itemView);
  }

  @Override
  public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    return createViewHolder(parent, LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
    bindData(holder, mList.get(position), position, mList.size());
  }

  @Override
  public int getItemCount() {
    // Exactly the slide count; when it loops, the library's adapter reports a far larger count so
    // that the pager can go on scrolling without end.
    return mList.size();
  }

  public void setData(List<T> list) {
    mList = new ArrayList<>(list);
    notifyDataSetChanged();
  }
}
