package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TagParkdetailTvBindingImpl extends ViewDataBinding {
  public TagParkdetailTvBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
