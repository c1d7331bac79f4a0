package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGridTfsdBindingImpl extends ViewDataBinding {
  public ItemGridTfsdBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
