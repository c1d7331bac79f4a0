/*
 * Plain ViewDataBinding for one root view; it declares no view fields and ignores the binding
 * component passed in.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCouponLayoutAddBindingImpl extends ViewDataBinding {
  public ItemCouponLayoutAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
