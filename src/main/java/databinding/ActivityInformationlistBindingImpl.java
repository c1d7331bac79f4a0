package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityInformationlistBindingImpl extends ViewDataBinding {
  public ActivityInformationlistBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
