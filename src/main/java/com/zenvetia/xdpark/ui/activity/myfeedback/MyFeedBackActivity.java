/*
 * Shows the feedback layout as a static screen: no view model, and initView binds no views and
 * sets no listeners.
 */
package com.zenvetia.xdpark.ui.activity.myfeedback;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The user's feedback. The profile tab opens it by class; it opens on its layout.
 */
public class MyFeedBackActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    // Returning null means no view model is made for this screen.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_myfeedback;
  }

  @Override
  public void initView() {
  }
}
