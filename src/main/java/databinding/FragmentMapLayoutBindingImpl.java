package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMapLayoutBindingImpl extends ViewDataBinding {
  public FragmentMapLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
