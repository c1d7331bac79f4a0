/*
 * Concrete edit-menu binding: it ignores the binding component and passes only the root up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityEditMenuBindingImpl extends ActivityEditMenuBinding {
  public ActivityEditMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
