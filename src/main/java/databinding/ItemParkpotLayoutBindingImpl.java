/*
 * Concrete form of ItemParkpotLayoutBinding; it only hands the root view up, where both text
 * fields are looked up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemParkpotLayoutBindingImpl extends ItemParkpotLayoutBinding {
  public ItemParkpotLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
