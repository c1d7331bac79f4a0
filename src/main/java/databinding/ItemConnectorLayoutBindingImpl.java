/*
 * Wraps its root in ViewDataBinding without child lookups; the constructor never touches the
 * DataBindingComponent argument.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemConnectorLayoutBindingImpl extends ViewDataBinding {
  public ItemConnectorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
