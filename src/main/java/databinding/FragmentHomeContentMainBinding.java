/*
 * Resolves the home content panel's views from the first element of a root-view array, so the
 * array must be non-empty and its first element non-null.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;

public abstract class FragmentHomeContentMainBinding extends ViewDataBinding {
  public final RecyclerView homeMenuRv;
  public final ImageView ivTopInfo;
  public final ViewGroup llHomeContentMain;
  public final View llRightCkqb;
  public final RecyclerView rvBanner;
  public final TextView tvGdmsg;

  protected FragmentHomeContentMainBinding(View[] roots) {
    super(roots);
    // findViewById returns null when an id is absent under roots[0], and that null then stays in
    // the final field.
    homeMenuRv = roots[0].findViewById(R.id.home_menu_rv);
    ivTopInfo = roots[0].findViewById(R.id.iv_top_info);
    // roots[0] is itself the panel container and must be a ViewGroup, or this cast throws
    // ClassCastException.
    llHomeContentMain = (ViewGroup) roots[0];
    llRightCkqb = roots[0].findViewById(R.id.ll_right_ckqb);
    rvBanner = roots[0].findViewById(R.id.rv_banner);
    tvGdmsg = roots[0].findViewById(R.id.tv_gdmsg);
  }
}
