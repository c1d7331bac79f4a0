/*
 * Resolves every view of one list item under its root in the constructor and keeps them as public
 * final fields: three status images, three LinearLayout containers and thirteen text views.
 * Lookups run once per binding instance, so reusing an instance reuses the same view references
 * without searching the hierarchy again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ItemMapPlaygroundListBinding extends ViewDataBinding {
  public final ImageView ivParkingType;
  public final ImageView ivPlaygroundSitStatus;
  public final ImageView ivShareStatus;
  public final LinearLayout linearPlaygroundPosition;
  public final LinearLayout llLaunchNavi;
  public final LinearLayout llShareParkPot;
  public final TextView tvChargeNum;
  public final TextView tvLaunchNavi;
  public final TextView tvLookMore;
  public final TextView tvParkType;
  public final TextView tvPlaygroundCwzt;
  public final TextView tvPlaygroundDesc;
  public final TextView tvPlaygroundFreecount;
  public final TextView tvPlaygroundName;
  public final TextView tvPlaygroundSfbz;
  public final TextView tvPlaygroundSitStatus;
  public final TextView tvRoadMonthly;
  public final TextView tvShareParkpotCount;
  public final TextView tvTotalCount;

  protected ItemMapPlaygroundListBinding(View root) {
    super(root);
    // Each lookup returns null for an id missing from the layout. A view whose class differs from
    // the field's type fails with ClassCastException here rather than later.
    ivParkingType = root.findViewById(R.id.iv_parking_type);
    ivPlaygroundSitStatus = root.findViewById(R.id.iv_playground_sit_status);
    ivShareStatus = root.findViewById(R.id.iv_share_status);
    // linear_playground_position, ll_launch_navi and ll_share_park_pot must be LinearLayouts,
    // since these fields are typed LinearLayout.
    linearPlaygroundPosition = root.findViewById(R.id.linear_playground_position);
    llLaunchNavi = root.findViewById(R.id.ll_launch_navi);
    llShareParkPot = root.findViewById(R.id.ll_share_park_pot);
    tvChargeNum = root.findViewById(R.id.tv_charge_num);
    tvLaunchNavi = root.findViewById(R.id.tv_launch_navi);
    tvLookMore = root.findViewById(R.id.tv_look_more);
    tvParkType = root.findViewById(R.id.tv_park_type);
    tvPlaygroundCwzt = root.findViewById(R.id.tv_playground_cwzt);
    tvPlaygroundDesc = root.findViewById(R.id.tv_playground_desc);
    tvPlaygroundFreecount = root.findViewById(R.id.tv_playground_freecount);
    tvPlaygroundName = root.findViewById(R.id.tv_playground_name);
    tvPlaygroundSfbz = root.findViewById(R.id.tv_playground_sfbz);
    tvPlaygroundSitStatus = root.findViewById(R.id.tv_playground_sit_status);
    tvRoadMonthly = root.findViewById(R.id.tv_road_monthly);
    tvShareParkpotCount = root.findViewById(R.id.tv_share_parkpot_count);
    tvTotalCount = root.findViewById(R.id.tv_total_count);
  }
}
