/*
 * Binding over the root alone: nothing is looked up under it, so the layout needs no particular
 * ids, and the component is ignored.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarouselayout3BindingImpl extends ViewDataBinding {
  public ItemCarouselayout3BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
