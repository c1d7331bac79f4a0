/*
 * Shows the message centre layout. There is no presenter and initView is empty, so everything on
 * screen comes from the layout.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The message centre. The home tab and the notifications open it by class; it opens on its layout.
 */
public class NoticeActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_notice;
  }

  @Override
  public void initView() {
  }
}
