/*
 * Hands the root to ViewDataBinding and resolves nothing beneath it; the DataBindingComponent
 * parameter is accepted and unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCouponLayoutBindingImpl extends ViewDataBinding {
  public ItemCouponLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
