/*
 * Binding over one root view with no fields; passing null for the DataBindingComponent is harmless
 * because it is never read.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarmangerVehicle2BindingImpl extends ViewDataBinding {
  public ItemCarmangerVehicle2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
