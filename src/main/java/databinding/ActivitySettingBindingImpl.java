/*
 * Concrete settings binding: it forwards the root, and the parent performs both lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
