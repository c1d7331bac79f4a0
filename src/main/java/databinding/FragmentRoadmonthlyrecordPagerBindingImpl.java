package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentRoadmonthlyrecordPagerBindingImpl extends ViewDataBinding {
  public FragmentRoadmonthlyrecordPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
