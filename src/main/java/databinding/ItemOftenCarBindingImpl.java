/*
 * Passes one root to ViewDataBinding with no child view lookups; the component argument is never
 * used.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOftenCarBindingImpl extends ViewDataBinding {
  public ItemOftenCarBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
