/*
 * Concrete car-search binding: it forwards the root, and the parent does the lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchCarBindingImpl extends ActivitySearchCarBinding {
  public ActivitySearchCarBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
