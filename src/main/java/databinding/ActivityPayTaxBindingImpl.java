/*
 * Binds a tax-payment layout root to ViewDataBinding and exposes no view fields; children come
 * from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPayTaxBindingImpl extends ViewDataBinding {
  public ActivityPayTaxBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
