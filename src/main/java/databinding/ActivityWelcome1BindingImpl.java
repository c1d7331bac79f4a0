/*
 * Binds a welcome layout root to ViewDataBinding and exposes no view fields, so children must be
 * found from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWelcome1BindingImpl extends ViewDataBinding {
  public ActivityWelcome1BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
