/*
 * Shows a fixed about page. After the base class inflates activity_about, initView casts the
 * binding, sets up the toolbar, fills in the version label and makes the operating-unit line
 * visible before setting its text. Clicks and keyboard calls go to the shared ActivityHelper and
 * KeyboardHelper, and no presenter, data loading or listeners are set up.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.os.Bundle;
import android.view.View;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import app.parking.AppState;
import databinding.ActivityAboutBinding;
import helper.ActivityHelper;
import helper.KeyboardHelper;

/**
 * @desc 关于我们
 */
public class AboutActivity extends AppActivity {

    private ActivityAboutBinding binding;

    @Override
    protected BasePresenter createDefaultViewModel() {
        // This page has no presenter, so all of its content is set in initView.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        binding = (ActivityAboutBinding) getBinding();
        initToolbar(binding.toolbar, "关于我们");
        // The label is the fixed prefix followed by AppState.version exactly as it is stored.
        binding.textViewVersion.setText("当前版本: " + AppState.version);
        binding.tvYydw.setVisibility(View.VISIBLE);
        binding.tvYydw.setText("运营单位 示例企业");
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void RxViewClick(View v) {
        ActivityHelper.rxViewClick(this, v);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardHelper.showKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardHelper.toggleSoftInput(this, v);
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardHelper.hideKeyboard(this, v);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onSave() {
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
