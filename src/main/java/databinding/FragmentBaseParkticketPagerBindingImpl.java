/*
 * Declares no fields and only forwards the root it receives to ViewDataBinding; the
 * bindingComponent argument has no effect on construction.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBaseParkticketPagerBindingImpl extends ViewDataBinding {
  public FragmentBaseParkticketPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
