package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityImageCropBindingImpl extends ViewDataBinding {
  public ActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
