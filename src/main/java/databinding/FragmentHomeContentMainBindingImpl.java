package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeContentMainBindingImpl extends ViewDataBinding {
  public FragmentHomeContentMainBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
