package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMyLayoutBindingImpl extends ViewDataBinding {
  public FragmentMyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
