/*
 * Defines no fields of its own and hands the root to ViewDataBinding, dropping the
 * DataBindingComponent.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNoticeListBindingImpl extends ViewDataBinding {
  public ItemNoticeListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
