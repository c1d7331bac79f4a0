/*
 * Instantiable HomeBindcarLayoutBinding that hands the whole roots array upward and ignores the
 * component argument.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomeBindcarLayoutBindingImpl extends HomeBindcarLayoutBinding {
  public HomeBindcarLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
