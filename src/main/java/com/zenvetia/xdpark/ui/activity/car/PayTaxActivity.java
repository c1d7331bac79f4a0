/*
 * Shows the pay-tax layout. There is no presenter and initView is empty, so the screen is the
 * layout alone.
 */
package com.zenvetia.xdpark.ui.activity.car;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The pay-tax screen. The menus open it by class; it opens on its layout.
 */
public class PayTaxActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_tax;
  }

  @Override
  public void initView() {
  }
}
