/*
 * Passes the root to ViewDataBinding and stores no views, so its constructor places no id
 * requirements on the layout.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarouselayout2BindingImpl extends ViewDataBinding {
  public ItemCarouselayout2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
