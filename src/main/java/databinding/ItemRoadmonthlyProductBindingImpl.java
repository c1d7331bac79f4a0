/*
 * Concrete form of ItemRoadmonthlyProductBinding; it passes the root view up, where the three
 * views are found.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRoadmonthlyProductBindingImpl extends ItemRoadmonthlyProductBinding {
  public ItemRoadmonthlyProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
