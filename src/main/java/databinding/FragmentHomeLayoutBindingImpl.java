package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeLayoutBindingImpl extends ViewDataBinding {
  public FragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
