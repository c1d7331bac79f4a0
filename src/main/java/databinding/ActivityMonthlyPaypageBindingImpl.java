/*
 * Concrete monthly-payment binding: it forwards the root, and the parent class does the lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMonthlyPaypageBindingImpl extends ActivityMonthlyPaypageBinding {
  public ActivityMonthlyPaypageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
