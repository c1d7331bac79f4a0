/*
 * Concrete IncludeMapBtGroupBinding that IncludeMapBinding instantiates for include_refresh,
 * passing a null DataBindingComponent.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludeMapBtGroupBindingImpl extends IncludeMapBtGroupBinding {
  public IncludeMapBtGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
