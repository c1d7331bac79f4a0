/*
 * Packs everything a payment needs into Intent extras under fixed keys and shows the pay layout.
 * No presenter is created and initView is empty, so none of the extras are read in this class.
 */
package com.zenvetia.xdpark.ui.activity.car;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.VehicleInfo;

/**
 * Paying a stay's fee. The home cards open it with the stay and the amount due (fen); it opens on
 * its layout with those extras.
 */
public class PayParkingActivity extends AppActivity {
  /** parkType 2 a parking lot, 1 the roadside; totalChanged when the fee grew since the card showed it. */
  public static void start(Activity activity, String plateNo, String plateType, int from, int amount, String orderNo,
                           String time, VehicleInfo vehicle, boolean totalChanged, int parkType, boolean option,
                           int activityId) {
    // Whatever reads these extras must use exactly these key strings. amount is in fen, so 500 is
    // 5.00 yuan. The vehicle goes through putExtra, which compiles only because VehicleInfo is
    // Serializable or Parcelable.
    activity.startActivity(new Intent(activity, PayParkingActivity.class).putExtra("plate_no", plateNo)
        .putExtra("plate_type", plateType).putExtra("from", from).putExtra("amount", amount)
        .putExtra("order_no", orderNo).putExtra("time", time).putExtra("vehicle", vehicle)
        .putExtra("total_changed", totalChanged).putExtra("park_type", parkType).putExtra("option", option)
        .putExtra("activityid", activityId));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay;
  }

  @Override
  public void initView() {
  }
}
