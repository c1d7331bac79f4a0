/*
 * Binds a variant-type layout root to ViewDataBinding and exposes no view fields, so children must
 * come from the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityVarianttypeLayoutBindingImpl extends ViewDataBinding {
  public ActivityVarianttypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
