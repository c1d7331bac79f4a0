/*
 * Instantiable FragmentParkorderLayoutBinding; its constructor ignores the component and forwards
 * the root view to the base.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentParkorderLayoutBindingImpl extends FragmentParkorderLayoutBinding {
  public FragmentParkorderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
