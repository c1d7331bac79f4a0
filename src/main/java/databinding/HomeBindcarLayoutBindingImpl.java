package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeBindcarLayoutBindingImpl extends ViewDataBinding {
  public HomeBindcarLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
