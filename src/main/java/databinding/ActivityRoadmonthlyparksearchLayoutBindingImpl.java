package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRoadmonthlyparksearchLayoutBindingImpl extends ViewDataBinding {
  public ActivityRoadmonthlyparksearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
