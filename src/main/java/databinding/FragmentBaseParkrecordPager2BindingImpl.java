/*
 * A ViewDataBinding with no fields over one root view; callers may pass null for the
 * DataBindingComponent because the constructor never reads it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBaseParkrecordPager2BindingImpl extends ViewDataBinding {
  public FragmentBaseParkrecordPager2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
