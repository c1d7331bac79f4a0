/*
 * Forwards only its root view upward and keeps no references to children; the bindingComponent
 * argument has no effect.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFeedbackLayoutBindingImpl extends ViewDataBinding {
  public ItemFeedbackLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
