package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityInformationdetailBindingImpl extends ViewDataBinding {
  public ActivityInformationdetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
