/*
 * Binds a voucher-center layout root to ViewDataBinding and exposes no typed view fields, so
 * children come from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityVoucherCenterBindingImpl extends ViewDataBinding {
  public ActivityVoucherCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
