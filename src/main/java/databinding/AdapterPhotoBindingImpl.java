/*
 * Passes its root view to ViewDataBinding and keeps no view references of its own;
 * bindingComponent is not stored.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterPhotoBindingImpl extends ViewDataBinding {
  public AdapterPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
