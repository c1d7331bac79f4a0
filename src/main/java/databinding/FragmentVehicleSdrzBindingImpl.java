/*
 * Plain ViewDataBinding over a single root view that looks up no children and ignores its binding
 * component.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentVehicleSdrzBindingImpl extends ViewDataBinding {
  public FragmentVehicleSdrzBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
