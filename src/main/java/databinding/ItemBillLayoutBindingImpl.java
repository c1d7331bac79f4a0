/*
 * ViewDataBinding over the root alone, with no view fields; the DataBindingComponent given to the
 * constructor is discarded.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBillLayoutBindingImpl extends ViewDataBinding {
  public ItemBillLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
