package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEditMenuBindingImpl extends ViewDataBinding {
  public ActivityEditMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
