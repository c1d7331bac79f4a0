package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRoadmonthlyRecordBindingImpl extends ViewDataBinding {
  public ItemRoadmonthlyRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
