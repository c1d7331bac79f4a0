package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemParkpotLayoutBindingImpl extends ViewDataBinding {
  public ItemParkpotLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
