/*
 * Makes FragmentMyLayoutBinding constructible, forwarding the root and ignoring the
 * DataBindingComponent argument.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMyLayoutBindingImpl extends FragmentMyLayoutBinding {
  public FragmentMyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
