/*
 * Bare ViewDataBinding over a root view: no lookups happen, and the binding component supplied by
 * the caller is ignored.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMonthlyRecordBindingImpl extends ViewDataBinding {
  public ItemMonthlyRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
