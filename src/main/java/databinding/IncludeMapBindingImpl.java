/*
 * Concrete IncludeMapBinding built by FragmentMapLayoutBinding with a null component and the
 * include_map view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludeMapBindingImpl extends IncludeMapBinding {
  public IncludeMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
