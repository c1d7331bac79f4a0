/*
 * Concrete ItemMapPlaygroundListBinding; the constructor passes the root to the base and leaves
 * the DataBindingComponent unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMapPlaygroundListBindingImpl extends ItemMapPlaygroundListBinding {
  public ItemMapPlaygroundListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
