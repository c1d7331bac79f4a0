package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityParkingSearchBindingImpl extends ViewDataBinding {
  public ActivityParkingSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
