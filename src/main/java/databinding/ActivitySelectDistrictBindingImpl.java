/*
 * Binds a district-selection layout root to ViewDataBinding with no view fields, so children come
 * from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectDistrictBindingImpl extends ViewDataBinding {
  public ActivitySelectDistrictBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
