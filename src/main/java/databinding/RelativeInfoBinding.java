/*
 * Looks up every view of the card once, by id, under the root view passed to the public
 * constructor, and keeps each in a final public field so that the screen filling the card never
 * searches the tree again. The fields are plain references: nothing here sets text, images,
 * listeners or adapters, so whoever holds the binding fills every one of them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The park detail card (layout relative_info, which the mapper doesn't list: its parent binding builds it).
 */
public class RelativeInfoBinding extends ViewDataBinding {
  public final ImageView ivPlaygroundSitStatus;
  public final ImageView ivRoadMonthly;
  public final ImageView ivShareStatus;
  public final AutoLinearLayout llLaunchNavi;
  public final AutoLinearLayout llParkinfoParent;
  public final LinearLayout llShare;
  public final LinearLayout llTimeRc;
  /**
   * Both lists come with no layout manager or adapter, and a RecyclerView shows no rows until its
   * holder sets both.
   */
  public final RecyclerView rvParkbz;
  public final RecyclerView rvTfsd;
  public final TextView tvChargeNum;
  public final TextView tvLaunchNavi;
  public final TextView tvParkSfbz;
  public final TextView tvParkType;
  public final TextView tvPlaygroundCwzt;
  public final TextView tvPlaygroundDesc;
  public final TextView tvPlaygroundFreecount;
  public final TextView tvPlaygroundName;
  public final TextView tvRoadMonthly;
  public final TextView tvShareParkpotCount;
  public final TextView tvTfsdname;
  public final TextView tvTotalCount;

  /**
   * Unlike the abstract row bindings, this class is concrete with a public constructor, so a
   * parent binding can build it straight from the included layout's root.
   */
  public RelativeInfoBinding(View root) {
    super(root);
    // Each lookup searches only this root's subtree, so any id the layout lacks leaves its field
    // null. Each found view must also be of the field's type (ImageView, AutoLinearLayout,
    // LinearLayout, RecyclerView or TextView), because the generic findViewById result is cast on
    // assignment and a mismatch throws ClassCastException.
    ivPlaygroundSitStatus = root.findViewById(R.id.iv_playground_sit_status);
    ivRoadMonthly = root.findViewById(R.id.iv_road_monthly);
    ivShareStatus = root.findViewById(R.id.iv_share_status);
    // These two are AutoLinearLayout views from the com.zhy.autolayout library, so the layout must
    // declare them with that class, not as a plain LinearLayout.
    llLaunchNavi = root.findViewById(R.id.ll_launch_navi);
    llParkinfoParent = root.findViewById(R.id.ll_parkinfo_parent);
    llShare = root.findViewById(R.id.ll_share);
    llTimeRc = root.findViewById(R.id.ll_time_rc);
    rvParkbz = root.findViewById(R.id.rv_parkbz);
    rvTfsd = root.findViewById(R.id.rv_tfsd);
    tvChargeNum = root.findViewById(R.id.tv_charge_num);
    tvLaunchNavi = root.findViewById(R.id.tv_launch_navi);
    tvParkSfbz = root.findViewById(R.id.tv_park_sfbz);
    tvParkType = root.findViewById(R.id.tv_park_type);
    tvPlaygroundCwzt = root.findViewById(R.id.tv_playground_cwzt);
    tvPlaygroundDesc = root.findViewById(R.id.tv_playground_desc);
    tvPlaygroundFreecount = root.findViewById(R.id.tv_playground_freecount);
    tvPlaygroundName = root.findViewById(R.id.tv_playground_name);
    tvRoadMonthly = root.findViewById(R.id.tv_road_monthly);
    tvShareParkpotCount = root.findViewById(R.id.tv_share_parkpot_count);
    tvTfsdname = root.findViewById(R.id.tv_tfsdname);
    tvTotalCount = root.findViewById(R.id.tv_total_count);
  }
}
