/*
 * Concrete recharge binding: it forwards the root, and the parent does every lookup.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {
  public ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
