/*
 * Binds a password-update layout root to ViewDataBinding with no view fields of its own, so
 * callers search the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUpdatePasswordBindingImpl extends ViewDataBinding {
  public ActivityUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
