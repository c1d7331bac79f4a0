package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityErrorLayoutBindingImpl extends ViewDataBinding {
  public ActivityErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
