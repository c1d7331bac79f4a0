/*
 * Shows the build-variant layout as a static screen: it makes no view model, and initView binds no
 * views and sets no listeners.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The build-variant screen. The login screen opens it by class; it opens on its layout.
 */
public class VariantTypeActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    // Returning null means no view model is made, so the screen loads no data.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_varianttype_layout;
  }

  @Override
  public void initView() {
  }
}
