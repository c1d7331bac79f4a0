package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewToolbarBjBindingImpl extends ViewDataBinding {
  public ViewToolbarBjBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(roots);
  }
}
