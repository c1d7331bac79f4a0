package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ViewDataBinding {
  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
