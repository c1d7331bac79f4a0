/*
 * No child lookups happen here; only the root view reaches ViewDataBinding, and the binding
 * component argument is ignored.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDrlicenseRzBindingImpl extends ViewDataBinding {
  public FragmentDrlicenseRzBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
