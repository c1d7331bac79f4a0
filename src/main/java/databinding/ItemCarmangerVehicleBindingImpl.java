/*
 * Forwards one root to ViewDataBinding without finding any child views; its DataBindingComponent
 * parameter plays no part in construction.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarmangerVehicleBindingImpl extends ViewDataBinding {
  public ItemCarmangerVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
