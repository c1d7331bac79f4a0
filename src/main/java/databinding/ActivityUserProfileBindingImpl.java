package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserProfileBindingImpl extends ViewDataBinding {
  public ActivityUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
