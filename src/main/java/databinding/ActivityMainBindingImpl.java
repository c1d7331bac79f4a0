/*
 * Concrete main-screen binding: it forwards the root, and the parent does all lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
