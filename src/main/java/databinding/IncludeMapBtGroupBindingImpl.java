package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeMapBtGroupBindingImpl extends ViewDataBinding {
  public IncludeMapBtGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
