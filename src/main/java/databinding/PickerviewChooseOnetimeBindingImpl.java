/*
 * Binding for the one-time picker layout; it only hands the root view to ViewDataBinding and
 * exposes no views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PickerviewChooseOnetimeBindingImpl extends ViewDataBinding {
  public PickerviewChooseOnetimeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
