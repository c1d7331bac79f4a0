package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAppealcancelLayoutBindingImpl extends ViewDataBinding {
  public ActivityAppealcancelLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
