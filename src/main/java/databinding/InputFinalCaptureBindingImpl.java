/*
 * Hands its root view to ViewDataBinding and declares no fields, so it exposes no child views;
 * bindingComponent is unused.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputFinalCaptureBindingImpl extends ViewDataBinding {
  public InputFinalCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
