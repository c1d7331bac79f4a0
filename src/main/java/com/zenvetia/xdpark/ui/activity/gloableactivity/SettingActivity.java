/*
 * Settings screen whose only action is account deletion. initView binds the layout, titles the
 * toolbar and registers the deletion row for clicks. RxViewClick sends a click on that row to the
 * deletion screen.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.Intent;
import android.view.View;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import databinding.ActivitySettingBinding;

/**
 * The user's settings, opened from the profile tab: 帐号注销 opens the account deletion.
 */
public class SettingActivity extends AppActivity {
  /**
   * Kept as a field because RxViewClick compares the clicked view with the rows held in this
   * binding.
   */
  private ActivitySettingBinding binding;

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  public void initView() {
    binding = (ActivitySettingBinding) getBinding();
    initToolbar(binding.toolbar, "设置");
    // Only rows registered here reach RxViewClick, so a new row must be added both here and there.
    setOnClickViews(binding.tvCancellation);
  }

  @Override
  public void RxViewClick(View v) {
    if (v == binding.tvCancellation) {
      // The Intent is empty, so the deletion screen receives no extras.
      startTargetActivity(AppealCancellationActivity.class, new Intent());
    }
  }
}
