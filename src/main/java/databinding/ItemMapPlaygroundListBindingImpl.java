package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMapPlaygroundListBindingImpl extends ViewDataBinding {
  public ItemMapPlaygroundListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
