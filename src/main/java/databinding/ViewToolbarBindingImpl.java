/*
 * Concrete form of ViewToolbarBinding; it passes the roots array up, where the toolbar is found.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewToolbarBindingImpl extends ViewToolbarBinding {
  public ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
