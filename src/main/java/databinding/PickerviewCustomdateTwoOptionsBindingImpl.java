/*
 * Binding for the custom-date, two-option picker layout; it only hands its root view to
 * ViewDataBinding and keeps no view fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PickerviewCustomdateTwoOptionsBindingImpl extends ViewDataBinding {
  public PickerviewCustomdateTwoOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
