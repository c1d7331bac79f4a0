/*
 * Binds a road monthly-pass screen: labels for zone, park point and plate, a RadioGroup of
 * products, a buy button and a record link. All are found once under the root, alongside a nested
 * toolbar binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityRoadMonthlyBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final TextView tvZone;
  public final TextView tvParkpoint;
  public final TextView tvPlate;
  public final RadioGroup rgProduct;
  public final Button btnBuy;
  public final TextView tvRecord;

  protected ActivityRoadMonthlyBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    tvZone = root.findViewById(R.id.tv_zone);
    tvParkpoint = root.findViewById(R.id.tv_parkpoint);
    tvPlate = root.findViewById(R.id.tv_plate);
    // The RadioGroup is held on its own. Its child buttons get no fields, so callers reach them
    // through the group.
    rgProduct = root.findViewById(R.id.rg_product);
    btnBuy = root.findViewById(R.id.btn_buy);
    tvRecord = root.findViewById(R.id.tv_record);
  }
}
