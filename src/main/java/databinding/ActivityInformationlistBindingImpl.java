/*
 * Concrete list-screen binding: the constructor forwards the root, and the parent class does all
 * view lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInformationlistBindingImpl extends ActivityInformationlistBinding {
  public ActivityInformationlistBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
