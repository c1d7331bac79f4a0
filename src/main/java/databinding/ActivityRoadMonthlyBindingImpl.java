package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRoadMonthlyBindingImpl extends ViewDataBinding {
  public ActivityRoadMonthlyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
