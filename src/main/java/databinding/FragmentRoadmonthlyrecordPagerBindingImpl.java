/*
 * Concrete subclass that forwards only the root to FragmentRoadmonthlyrecordPagerBinding; the
 * DataBindingComponent argument is not used anywhere.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRoadmonthlyrecordPagerBindingImpl extends FragmentRoadmonthlyrecordPagerBinding {
  public FragmentRoadmonthlyrecordPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
