/*
 * Holds the parkpot row's name and address TextViews, each found once by id under the root view
 * that a subclass passes in.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ItemParkpotLayoutBinding extends ViewDataBinding {
  public final TextView tvParkpotName;
  public final TextView tvParkpotAddress;

  protected ItemParkpotLayoutBinding(View root) {
    super(root);
    // findViewById searches only the root's own subtree; an id the layout lacks leaves that field
    // null.
    tvParkpotName = root.findViewById(R.id.tv_parkpot_name);
    tvParkpotAddress = root.findViewById(R.id.tv_parkpot_address);
  }
}
