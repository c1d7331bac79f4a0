/*
 * Concrete login binding: its constructor forwards the root, and the parent class does every
 * lookup.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
