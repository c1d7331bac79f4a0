/*
 * Binds a layout root to ViewDataBinding and exposes no view fields of its own, so child views
 * must be found from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityInvoiceWebviewBindingImpl extends ViewDataBinding {
  public ActivityInvoiceWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
