/*
 * Concrete form of ViewToolbarBjBinding; it passes the roots array up, where the three views are
 * found.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewToolbarBjBindingImpl extends ViewToolbarBjBinding {
  public ViewToolbarBjBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
