/*
 * Binds a parking-record detail layout root to ViewDataBinding and exposes no view fields of its
 * own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityParkrecordDetailBindingImpl extends ViewDataBinding {
  public ActivityParkrecordDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
