/*
 * Keeps nothing of its own: the root goes to ViewDataBinding and the binding component argument is
 * dropped.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCardViewParkingBindingImpl extends ViewDataBinding {
  public ItemCardViewParkingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
