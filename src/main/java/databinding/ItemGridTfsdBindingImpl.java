/*
 * Concrete ItemGridTfsdBinding that forwards the root and ignores the DataBindingComponent
 * argument.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGridTfsdBindingImpl extends ItemGridTfsdBinding {
  public ItemGridTfsdBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
