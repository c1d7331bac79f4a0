/*
 * Shows the monthly-parking layout with no view model. start is the way in, and it puts the user's
 * vehicles and a city code on the intent as extras.
 */
package com.zenvetia.xdpark.ui.activity.monthlycar;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.VehicleInfo;

import java.util.ArrayList;

/**
 * Monthly parking for the user's vehicles in a district; it opens on its layout with the extras it
 * is given.
 */
public class MonthlyHomeActivity extends AppActivity {

  /**
   * The list goes through putExtra's Serializable overload. Every VehicleInfo in it must therefore
   * be serializable when the intent is passed on.
   */
  public static void start(Activity activity, ArrayList<VehicleInfo> vehicles, String citycode) {
    activity.startActivity(new Intent(activity, MonthlyHomeActivity.class)
        .putExtra("vehicles", vehicles).putExtra("citycode", citycode));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_monthlyhome_layout;
  }

  @Override
  public void initView() {
  }
}
