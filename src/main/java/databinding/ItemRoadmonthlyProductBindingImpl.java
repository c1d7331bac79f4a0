package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRoadmonthlyProductBindingImpl extends ViewDataBinding {
  public ItemRoadmonthlyProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
