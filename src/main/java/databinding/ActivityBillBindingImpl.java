/*
 * Binding for the bill screen with no view fields; it ignores the component and passes only the
 * root up.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBillBindingImpl extends ViewDataBinding {
  public ActivityBillBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
