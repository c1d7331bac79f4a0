package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRechargeBindingImpl extends ViewDataBinding {
  public ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
