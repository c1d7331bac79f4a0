/*
 * Single-root ViewDataBinding with no child view fields; no ids are looked up, so the layout needs
 * none.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDistrictListBindingImpl extends ViewDataBinding {
  public ItemDistrictListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
