/*
 * Concrete appeal-cancel binding: it ignores the binding component and passes only the root up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAppealcancelLayoutBindingImpl extends ActivityAppealcancelLayoutBinding {
  public ActivityAppealcancelLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
