/*
 * Shows the vehicle-binding layout. There is no presenter and initView is empty, so the screen is
 * the layout alone.
 */
package com.zenvetia.xdpark.ui.activity.car;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * Binding a vehicle; it opens on its layout with the extra it is given.
 */
public class AddCarActivity extends AppActivity {
  /** Opens it; from tells which screen asked (1 the home menus). */
  public static void start(Activity activity, int from) {
    // The caller's code is stored under the extra "from". Nothing in this class reads it back, so
    // the layout opens the same way for every caller.
    activity.startActivity(new Intent(activity, AddCarActivity.class).putExtra("from", from));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_car;
  }

  @Override
  public void initView() {
  }
}
