/*
 * Binds a park-spot search screen: an input EditText, a search label and icon, and an
 * XRecyclerContentLayout for results. All are found once from the root, with a nested toolbar
 * binding. The label and the icon are separate fields, so each needs its own click handling if
 * both should start a search.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.zenvetia.chuyunting.R;

public abstract class ActivityRoadmonthlyparksearchLayoutBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final EditText etInputParkPot;
  public final TextView tvParkPotSearch;
  public final ImageView ivParkPotSearch;
  public final XRecyclerContentLayout rcParkPotSearch;

  protected ActivityRoadmonthlyparksearchLayoutBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    etInputParkPot = root.findViewById(R.id.et_input_park_pot);
    tvParkPotSearch = root.findViewById(R.id.tv_park_pot_search);
    ivParkPotSearch = root.findViewById(R.id.iv_park_pot_search);
    // Typed as XRecyclerContentLayout, so a plain RecyclerView under this id throws
    // ClassCastException here.
    rcParkPotSearch = root.findViewById(R.id.rc_park_pot_search);
  }
}
