/*
 * Binding for the pay-mode row; it hands its root view to ViewDataBinding and exposes no views of
 * its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymodeBindingImpl extends ViewDataBinding {
  public ItemPaymodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
