/*
 * Concrete road-monthly binding: it forwards the root, and the parent performs the lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRoadMonthlyBindingImpl extends ActivityRoadMonthlyBinding {
  public ActivityRoadMonthlyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
