/*
 * Passes a single root view to ViewDataBinding and resolves no child views; the binding component
 * parameter is never read.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWelcomeBindingImpl extends ViewDataBinding {
  public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
