/*
 * Concrete binding for the detail screen: the constructor hands only the root up, so every lookup
 * runs in the parent class.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInformationdetailBindingImpl extends ActivityInformationdetailBinding {
  public ActivityInformationdetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
