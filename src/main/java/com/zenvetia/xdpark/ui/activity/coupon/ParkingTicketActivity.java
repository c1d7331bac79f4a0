/*
 * Shows the parking ticket layout with the extras it is started with. There is no presenter and
 * initView is empty.
 */
package com.zenvetia.xdpark.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The user's parking tickets; it opens on its layout with the extras it is given.
 */
public class ParkingTicketActivity extends AppActivity {
  /** Opens the tickets at a tab, of a type, in a state, as the caller gives them. */
  public static void start(Activity activity, int tab, String type, int state) {
    // tab and state go in as ints and type as a string, under the keys "tab", "type" and "state".
    // Nothing in this class reads them back.
    activity.startActivity(new Intent(activity, ParkingTicketActivity.class)
        .putExtra("tab", tab).putExtra("type", type).putExtra("state", state));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_parking_ticket;
  }

  @Override
  public void initView() {
  }
}
