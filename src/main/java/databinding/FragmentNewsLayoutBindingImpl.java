package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNewsLayoutBindingImpl extends ViewDataBinding {
  public FragmentNewsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
