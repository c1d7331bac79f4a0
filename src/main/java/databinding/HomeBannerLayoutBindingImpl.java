package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeBannerLayoutBindingImpl extends ViewDataBinding {
  public HomeBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
