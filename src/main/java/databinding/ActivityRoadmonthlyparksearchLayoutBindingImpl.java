/*
 * Concrete park-spot search binding: it forwards the root, and the parent class does all view
 * lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRoadmonthlyparksearchLayoutBindingImpl extends ActivityRoadmonthlyparksearchLayoutBinding {
  public ActivityRoadmonthlyparksearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
