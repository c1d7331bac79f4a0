/*
 * Concrete HomeBannerLayoutBinding taking a root array; the DataBindingComponent parameter is
 * accepted but unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomeBannerLayoutBindingImpl extends HomeBannerLayoutBinding {
  public HomeBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
