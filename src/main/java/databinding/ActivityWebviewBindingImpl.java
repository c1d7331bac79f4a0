package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWebviewBindingImpl extends ViewDataBinding {
  public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
