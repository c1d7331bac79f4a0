/*
 * Shows the monthly card layout. There is no presenter and initView is empty, so everything on
 * screen comes from the layout.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The user's monthly cards. The profile tab opens it by class; it opens on its layout.
 */
public class MyMonthlyCardActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_monthlycard;
  }

  @Override
  public void initView() {
  }
}
