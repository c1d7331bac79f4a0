/*
 * Concrete user-profile binding: it forwards the root, and the parent does the lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding {
  public ActivityUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
