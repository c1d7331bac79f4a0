/*
 * Binds one root view through ViewDataBinding, looks up no children, and never uses the supplied
 * DataBindingComponent.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLoginviewLayoutBindingImpl extends ViewDataBinding {
  public ItemLoginviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
