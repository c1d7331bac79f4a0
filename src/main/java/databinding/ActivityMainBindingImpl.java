package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ViewDataBinding {
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
