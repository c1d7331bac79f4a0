package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentParkorderLayoutBindingImpl extends ViewDataBinding {
  public FragmentParkorderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
