/*
 * Wraps the given root in ViewDataBinding, exposing no child views and never reading the
 * DataBindingComponent parameter.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemParkingHistoryBindingImpl extends ViewDataBinding {
  public ItemParkingHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
