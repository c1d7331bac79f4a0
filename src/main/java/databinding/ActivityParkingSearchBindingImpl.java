/*
 * Concrete parking-search binding: it forwards the root, and the parent class does all lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityParkingSearchBindingImpl extends ActivityParkingSearchBinding {
  public ActivityParkingSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
