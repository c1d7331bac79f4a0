/*
 * Inflates the banner layout into itself and exposes the binding, so the home tab can reach the
 * carousel's views.
 */
package com.zenvetia.xdpark.widget.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenvetia.chuyunting.R;

import databinding.HomeBannerLayoutBinding;

/** The home tab's promotion carousel, from its layout. */
public class HomeBannerView extends FrameLayout {
  private final HomeBannerLayoutBinding binding;

  public HomeBannerView(Context context) {
    super(context);
    // With attachToRoot true the layout's root becomes a child of this frame. Since there is only
    // a Context constructor, this view is built in code.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_banner_layout, this, true);
  }

  public HomeBannerLayoutBinding getBinding() {
    return binding;
  }
}
