// Stand-in for BannerViewPager 3.x (com.github.zhpanvip:BannerViewPager, not served), with the members
// as the app calls them: a ViewPager2 over the adapter's slides that moves on by itself every
// interval while auto-play is on and its lifecycle is resumed, and tells its indicator the current
// page. Page styles, margins and corners are not drawn: K, N and L, the obfuscated setters the
// home tab calls for them, draw nothing either.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
  private final ViewPager2 pager;
  private BaseBannerAdapter<T> adapter;
  private DrawableIndicator indicator;
  private boolean autoPlay;
  private int interval = 3000;
  private final Runnable next = new Runnable() {
    @Override
    public void run() {
      if (adapter.getItemCount() > 1) {
        // Jumps from the last slide back to the first, scrolling back across every slide; by
        // default the library loops without end and goes on from the last slide to the first.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
      }
      postDelayed(this, interval);
    }
  };

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager2(context);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        if (indicator != null) {
          indicator.onPageSelected(position);
        }
      }
    });
  }

  public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
    lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
      removeCallbacks(next);
      // The timer starts only on a resume event, so autoPlay must already be set when the
      // lifecycle is bound or reaches resume; the library starts the loop itself when create is
      // called.
      if (event == Lifecycle.Event.ON_RESUME && autoPlay) {
        postDelayed(next, interval);
      }
    });
    return this;
  }

  public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
    this.adapter = adapter;
    pager.setAdapter(adapter);
    return this;
  }

  public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
    return this;
  }

  public BannerViewPager<T> setInterval(int interval) {
    this.interval = interval;
    return this;
  }

  public BannerViewPager<T> setPageStyle(int pageStyle) {
    return this;
  }

  public BannerViewPager<T> setIndicatorView(DrawableIndicator indicator) {
    this.indicator = indicator;
    return this;
  }

  public BannerViewPager<T> K(int value) {
    return this;
  }

  public BannerViewPager<T> N(int value) {
    return this;
  }

  public BannerViewPager<T> L(int value) {
    return this;
  }

  public int getCurrentItem() {
    return pager.getCurrentItem();
  }

  public void setCurrentItem(int item, boolean smoothScroll) {
    pager.setCurrentItem(item, smoothScroll);
  }

  /** Shows these slides. */
  public void create(List<T> list) {
    adapter.setData(list);
    if (indicator != null) {
      indicator.setPageSize(list.size());
    }
  }
}
