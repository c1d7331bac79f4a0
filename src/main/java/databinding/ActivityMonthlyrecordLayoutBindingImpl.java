/*
 * Binds a monthly record layout root to ViewDataBinding and exposes no view fields, so callers
 * look children up themselves.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMonthlyrecordLayoutBindingImpl extends ViewDataBinding {
  public ActivityMonthlyrecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
