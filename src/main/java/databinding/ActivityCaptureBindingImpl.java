/*
 * Binding for the capture screen with no view fields; it ignores the binding component and passes
 * only the root up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCaptureBindingImpl extends ViewDataBinding {
  public ActivityCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
