/*
 * Unlike most bindings here, it takes an array of root views and hands the whole array to
 * ViewDataBinding, exposing no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditPlateIncludeViewBindingImpl extends ViewDataBinding {
  public EditPlateIncludeViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
