/*
 * Resolves five parallel button sets under one root (all, parkpoint, parkpot, service and
 * traffic), each made of a LinearLayout, an ImageView and a TextView. It also resolves one extra
 * LinearLayout, ll_rightbtn.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class IncludeMapBtGroupBinding extends ViewDataBinding {
  /**
   * The iv, ll and tv fields correspond by suffix, so one button is made of three fields that
   * share a suffix.
   */
  public final ImageView ivAll;
  public final ImageView ivParkpoint;
  public final ImageView ivParkpot;
  public final ImageView ivService;
  public final ImageView ivTraffic;
  public final LinearLayout llAll;
  public final LinearLayout llParkpoint;
  public final LinearLayout llParkpot;
  public final LinearLayout llRightbtn;
  public final LinearLayout llService;
  public final LinearLayout llTraffic;
  public final TextView tvAll;
  public final TextView tvParkpoint;
  public final TextView tvParkpot;
  public final TextView tvService;
  public final TextView tvTraffic;

  /**
   * Called from IncludeMapBinding with the include_refresh view, which must be non-null because
   * every lookup below dereferences it.
   */
  protected IncludeMapBtGroupBinding(View root) {
    super(root);
    // None of these lookups depends on another, so their order has no effect on the result.
    ivAll = root.findViewById(R.id.iv_all);
    ivParkpoint = root.findViewById(R.id.iv_parkpoint);
    ivParkpot = root.findViewById(R.id.iv_parkpot);
    ivService = root.findViewById(R.id.iv_service);
    ivTraffic = root.findViewById(R.id.iv_traffic);
    llAll = root.findViewById(R.id.ll_all);
    llParkpoint = root.findViewById(R.id.ll_parkpoint);
    llParkpot = root.findViewById(R.id.ll_parkpot);
    llRightbtn = root.findViewById(R.id.ll_rightbtn);
    llService = root.findViewById(R.id.ll_service);
    llTraffic = root.findViewById(R.id.ll_traffic);
    tvAll = root.findViewById(R.id.tv_all);
    tvParkpoint = root.findViewById(R.id.tv_parkpoint);
    tvParkpot = root.findViewById(R.id.tv_parkpot);
    tvService = root.findViewById(R.id.tv_service);
    tvTraffic = root.findViewById(R.id.tv_traffic);
  }
}
