/*
 * Concrete login-management binding: it hands the root to the parent, which performs the view
 * lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginManagerBindingImpl extends ActivityLoginManagerBinding {
  public ActivityLoginManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
