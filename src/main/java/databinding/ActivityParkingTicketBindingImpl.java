/*
 * Binds a parking-ticket layout root to ViewDataBinding with no view fields, so children must be
 * found from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityParkingTicketBindingImpl extends ViewDataBinding {
  public ActivityParkingTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
