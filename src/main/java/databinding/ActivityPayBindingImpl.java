/*
 * Binds a payment layout root to ViewDataBinding with no view fields; callers find children from
 * the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPayBindingImpl extends ViewDataBinding {
  public ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
