/*
 * Concrete form of FragmentHomeContentMainBinding; FragmentHomeLayoutBinding creates it with a
 * null component and a one-element array.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeContentMainBindingImpl extends FragmentHomeContentMainBinding {
  public FragmentHomeContentMainBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
