/*
 * Binds a monthly park-spot search layout root to ViewDataBinding and exposes no view fields of
 * its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMonthlyparkpotsearchLayoutBindingImpl extends ViewDataBinding {
  public ActivityMonthlyparkpotsearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
