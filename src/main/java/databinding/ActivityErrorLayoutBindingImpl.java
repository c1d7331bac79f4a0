/*
 * Concrete error-screen binding: it ignores the binding component and passes only the root up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityErrorLayoutBindingImpl extends ActivityErrorLayoutBinding {
  public ActivityErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
