/*
 * Only the root reaches ViewDataBinding; no child views are resolved, and the DataBindingComponent
 * argument is not kept.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarouselayout5BindingImpl extends ViewDataBinding {
  public ItemCarouselayout5BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
