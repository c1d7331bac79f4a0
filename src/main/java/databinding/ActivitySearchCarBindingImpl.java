package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySearchCarBindingImpl extends ViewDataBinding {
  public ActivitySearchCarBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
