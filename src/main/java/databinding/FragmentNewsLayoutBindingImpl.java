/*
 * Concrete FragmentNewsLayoutBinding that passes the root upward and leaves the
 * DataBindingComponent unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNewsLayoutBindingImpl extends FragmentNewsLayoutBinding {
  public FragmentNewsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
