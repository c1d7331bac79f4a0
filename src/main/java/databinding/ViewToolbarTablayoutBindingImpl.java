/*
 * Binding for the toolbar-with-tabs layout; it hands its roots array to ViewDataBinding and keeps
 * no view fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewToolbarTablayoutBindingImpl extends ViewDataBinding {
  public ViewToolbarTablayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
