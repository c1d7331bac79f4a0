/*
 * Inflates the vehicle-card layout into itself and exposes the binding, so the home tab can reach
 * the cards' views.
 */
package com.zenvetia.xdpark.widget.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenvetia.chuyunting.R;

import databinding.HomeBindcarLayoutBinding;

/** The home tab's vehicle cards, from its layout. */
public class HomeBindCarView extends FrameLayout {
  private final HomeBindcarLayoutBinding binding;

  public HomeBindCarView(Context context) {
    super(context);
    // With attachToRoot true the layout's root becomes a child of this frame. Since there is only
    // a Context constructor, this view is built in code.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_bindcar_layout, this, true);
  }

  public HomeBindcarLayoutBinding getBinding() {
    return binding;
  }
}
