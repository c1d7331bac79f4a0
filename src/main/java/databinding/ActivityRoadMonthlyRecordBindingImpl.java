package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRoadMonthlyRecordBindingImpl extends ViewDataBinding {
  public ActivityRoadMonthlyRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
