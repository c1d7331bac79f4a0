/*
 * Wraps a single root with ViewDataBinding, adds no lookups, and leaves the bindingComponent
 * argument unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarouselLayoutBindingImpl extends ViewDataBinding {
  public ItemCarouselLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
