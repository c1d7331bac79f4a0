package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPreviewPictureBindingImpl extends ViewDataBinding {
  public ActivityPreviewPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
