package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ViewDataBinding {
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
