/*
 * Binding for the search title bar; it only passes its root view to ViewDataBinding and exposes no
 * views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitlebarSearchBindingImpl extends ViewDataBinding {
  public TitlebarSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
