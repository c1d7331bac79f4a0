/*
 * Wraps one root view in a ViewDataBinding without looking up any child views; the
 * DataBindingComponent argument goes unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWelcome2BindingImpl extends ViewDataBinding {
  public ActivityWelcome2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
