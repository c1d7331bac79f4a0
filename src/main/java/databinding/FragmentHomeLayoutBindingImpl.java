/*
 * Instantiable subclass of FragmentHomeLayoutBinding that drops the DataBindingComponent and
 * forwards only the root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding {
  public FragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
