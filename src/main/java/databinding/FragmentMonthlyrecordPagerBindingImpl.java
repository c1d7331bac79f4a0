/*
 * Extends ViewDataBinding directly with no view fields, unlike
 * FragmentRoadmonthlyrecordPagerBinding, which exposes rvMonthlyRecord.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMonthlyrecordPagerBindingImpl extends ViewDataBinding {
  public FragmentMonthlyrecordPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
