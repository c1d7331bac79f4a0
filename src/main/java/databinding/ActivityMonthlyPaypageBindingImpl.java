package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMonthlyPaypageBindingImpl extends ViewDataBinding {
  public ActivityMonthlyPaypageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
