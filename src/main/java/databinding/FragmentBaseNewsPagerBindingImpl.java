/*
 * Gives the root view to ViewDataBinding and exposes no child views; the DataBindingComponent
 * passed in is discarded.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBaseNewsPagerBindingImpl extends ViewDataBinding {
  public FragmentBaseNewsPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
