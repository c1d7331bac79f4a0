/*
 * Wraps the root view in a plain ViewDataBinding with no child references; the supplied binding
 * component is neither stored nor forwarded.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentParkingHistoryrecordBindingImpl extends ViewDataBinding {
  public FragmentParkingHistoryrecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
