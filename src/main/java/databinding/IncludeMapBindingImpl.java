package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeMapBindingImpl extends ViewDataBinding {
  public IncludeMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
