package com.zenvetia.xdpark.ui.activity.roadmonthly;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.ParkPotInfo;

/**
 * The road-monthly home screen. The map's lot card would open it for a roadside lot (its icon
 * there is never shown); its content comes with the screens that open it by class.
 */
public class RoadMonthlyHomeActivity extends AppActivity {

  public static void start(Activity activity, ParkPotInfo park) {
    activity.startActivity(new Intent(activity, RoadMonthlyHomeActivity.class).putExtra("parkpotid", park.getParkpotid()));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_road_monthly;
  }

  @Override
  public void initView() {
  }
}
