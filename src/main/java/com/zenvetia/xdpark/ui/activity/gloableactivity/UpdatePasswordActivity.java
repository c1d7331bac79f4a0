/*
 * Opens the password layout with a mode and a mobile number as Intent extras. No presenter is
 * created and initView is empty, so neither extra is read here.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.app.Activity;
import android.content.Intent;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

/**
 * The password screen: so far only its opening, with the mode (1 change, 2 forgotten, 3 register,
 * 4 set a first password) and the mobile number it is given.
 */
public class UpdatePasswordActivity extends AppActivity {
  /**
   * The mode goes in as an int under "mode" and the number under "mobile"; for example,
   * start(activity, 2, number) asks for the forgotten-password mode. A null mobile is passed
   * through unchanged.
   */
  public static void start(Activity activity, int mode, String mobile) {
    Intent intent = new Intent(activity, UpdatePasswordActivity.class);
    intent.putExtra("mode", mode);
    intent.putExtra("mobile", mobile);
    activity.startActivity(intent);
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_update_password;
  }

  @Override
  public void initView() {
  }
}
