/*
 * Declares a screen that sets nothing up: every lifecycle hook is empty, getLayoutId returns 0 and
 * createDefaultViewModel returns null. Only the keyboard and click methods do anything, and each
 * forwards to KeyboardHelper or ActivityHelper with this activity.
 */
package com.zenvetia.xdpark.ui.activity.information;

import android.os.Bundle;
import android.view.View;

import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import helper.ActivityHelper;
import helper.KeyboardHelper;

public class InformationListActivity extends AppActivity {
    @Override
    public void showKeyboard(View view) {
        KeyboardHelper.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardHelper.toggleSoftInput(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.onClick(this, view);
    }

    @Override
    public void onSave() {

    }

    @Override
    public void RxViewClick(View view) {
        // Unlike the detail screen, taps go straight to ActivityHelper without calling the
        // superclass handler.
        ActivityHelper.rxViewClick(this, view);
    }

    @Override
    public void initClickViews() {

    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // With no model, no requests can be made from this screen.
        return null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onRetry() {

    }
}
