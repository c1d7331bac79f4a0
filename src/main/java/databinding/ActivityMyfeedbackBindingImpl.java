/*
 * Binds a feedback layout root to ViewDataBinding and exposes no view fields, so callers search
 * the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyfeedbackBindingImpl extends ViewDataBinding {
  public ActivityMyfeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
