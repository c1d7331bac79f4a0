/*
 * Concrete form of ItemRoadmonthlyRecordBinding; it passes the root view up, where the three text
 * views are found.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRoadmonthlyRecordBindingImpl extends ItemRoadmonthlyRecordBinding {
  public ItemRoadmonthlyRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
