/*
 * Binds a monthly-card layout root to ViewDataBinding with no typed view fields, so children are
 * found from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyMonthlycardBindingImpl extends ViewDataBinding {
  public ActivityMyMonthlycardBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
