/*
 * Concrete FragmentMapLayoutBinding; the component argument is ignored and the root goes straight
 * to the parent constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMapLayoutBindingImpl extends FragmentMapLayoutBinding {
  public FragmentMapLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
