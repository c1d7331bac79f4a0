/*
 * Binds a parking-record layout root to ViewDataBinding with no view fields of its own; children
 * come from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityNobindparkingRecordBindingImpl extends ViewDataBinding {
  public ActivityNobindparkingRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
