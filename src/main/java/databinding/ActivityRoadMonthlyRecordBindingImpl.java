/*
 * Concrete monthly-record binding: it hands the root up, and the parent does the lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRoadMonthlyRecordBindingImpl extends ActivityRoadMonthlyRecordBinding {
  public ActivityRoadMonthlyRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
