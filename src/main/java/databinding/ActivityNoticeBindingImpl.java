/*
 * Binds a notice layout root to ViewDataBinding and exposes no view fields; children come from the
 * root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityNoticeBindingImpl extends ViewDataBinding {
  public ActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
