/*
 * ViewDataBinding over one root view with no resolved children; construction depends only on the
 * root argument.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarouselayout0BindingImpl extends ViewDataBinding {
  public ItemCarouselayout0BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
