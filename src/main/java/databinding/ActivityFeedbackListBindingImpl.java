/*
 * Binding for the feedback-list screen with no view fields; it ignores the component and passes
 * only the root up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackListBindingImpl extends ViewDataBinding {
  public ActivityFeedbackListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
