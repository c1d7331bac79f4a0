/*
 * Shows the bill layout. There is no presenter and initView is empty, so everything on screen
 * comes from the layout itself.
 */
package com.zenvetia.xdpark.ui.activity.bill;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The user's bills. The menus and tabs open it by class; it opens on its layout.
 */
public class BillActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_bill;
  }

  @Override
  public void initView() {
  }
}
