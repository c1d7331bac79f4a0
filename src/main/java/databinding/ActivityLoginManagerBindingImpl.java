package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginManagerBindingImpl extends ViewDataBinding {
  public ActivityLoginManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
