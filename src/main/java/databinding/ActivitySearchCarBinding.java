/*
 * Binds a car search screen: a check button, an EditSpinner input, four radio buttons and a
 * MultiLineRadioGroup, each found once under the root. There is also a nested toolbar binding. The
 * four RadioButtons are held as separate fields from the group, so the fields alone do not show
 * which group each button belongs to.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.wrbug.editspinner.EditSpinner;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.widget.MultiLineRadioGroup;

public abstract class ActivitySearchCarBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final Button btnCheckInputSearch;
  public final EditSpinner editSpinner1;
  public final RadioButton rbBig;
  public final RadioButton rbSmall;
  public final RadioButton rbBignew;
  public final RadioButton rbSmallnew;
  public final MultiLineRadioGroup mRadioGroup;

  protected ActivitySearchCarBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    btnCheckInputSearch = root.findViewById(R.id.btn_check_input_search);
    // The ids editSpinner1 and mRadioGroup are camel-cased, unlike the others, so renaming them in
    // the layout means changing these lookups to match.
    editSpinner1 = root.findViewById(R.id.editSpinner1);
    rbBig = root.findViewById(R.id.rb_big);
    rbSmall = root.findViewById(R.id.rb_small);
    rbBignew = root.findViewById(R.id.rb_bignew);
    rbSmallnew = root.findViewById(R.id.rb_smallnew);
    // A MultiLineRadioGroup from lib_common; any other widget under this id makes the constructor
    // throw ClassCastException.
    mRadioGroup = root.findViewById(R.id.mRadioGroup);
  }
}
