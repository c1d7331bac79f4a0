/*
 * Lets the user ask for their account to be closed. The cancellation button opens a confirm
 * dialog. Confirming shows a loading message and sends the user's mobile number through
 * AppealCancellationViewModel, whose LiveData result is observed with this activity as its
 * lifecycle owner. A success code sends the user to the login page and closes the settings and
 * main pages. A failure code shows the server's message in the same kind of dialog, with a title
 * that makes confirming it do nothing further.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import databinding.ActivityAppealcancelLayoutBinding;
import helper.ActivityHelper;
import helper.KeyboardHelper;
import app.base.ActivityStack;
import app.base.DialogView;
import app.dialog.ConfirmDialog;
import app.result.CancellationResult;
import viewmodel.AppealCancellationViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 申请注销账号
 */
public class AppealCancellationActivity extends AppActivity {

    private ActivityAppealcancelLayoutBinding binding;
    private AppealCancellationViewModel viewModel;

    @Override
    protected BasePresenter createDefaultViewModel() {
        // The view model is kept in a field as well as returned, because requestCancellation calls
        // it directly.
        viewModel = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getApplication()));
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appealcancel_layout;
    }

    @Override
    public void initView() {
        binding = (ActivityAppealcancelLayoutBinding) getBinding();
        initToolbar(binding.toolbar, "帐号注销");
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initListener() {
        setOnClickViews(binding.butCancellation);
    }

    @Override
    public void RxViewClick(View v) {
        super.RxViewClick(v);
        // The super call runs first. Only the cancellation button opens the confirm step, and
        // nothing is sent until the user confirms.
        if (v == binding.butCancellation) {
            String content = "确定申请注销？注销成功后，您将无法使用楚云停APP。";
            showConfirmDialog("提示", content);
        }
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

    /**
     * 弹出确认框
     */
    private void showConfirmDialog(String title, String message) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(title)
            .setConfirmText("确定")//确认按钮文字
            .setCancelText("取消")//取消按钮文字
            .setMessage(message)//内容
            .setListener(new ConfirmDialog.Listener() {
                @Override
                public void onConfirm(DialogView dialog) {
                    // The same dialog is reused to show a failure; with the failure title,
                    // confirming just closes it instead of sending another request.
                    if (!title.equals("注销失败")) {
                        showLoading("申请注销中...");
                        requestCancellation();
                    }
                }

                @Override
                public void onCancel(DialogView dialog) {
                }
            });
        dialog.show();
    }

    /**
     * 申请注销
     */
    private void requestCancellation() {
        Map map = new HashMap();
        // Appending an empty string turns the value from getMobileNum() into the text sent under
        // mobilenum.
        map.put("mobilenum", getMobileNum() + "");
        viewModel.cancelAccount(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(final BaseDto<Object> dto) {
                // Loading is hidden as soon as any response arrives, whatever its status code.
                dismissLoading();
                if (dto.getStatusCode().equals("0")) {//注销成功
                    // Marks the loading as not cancelable before the delayed switch to the login
                    // page.
                    setLoadingCancelable(false);
                    // Waits one second, without holding the main thread, before switching to the
                    // login page.
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            startTargetActivity(LoginActivity.class,new Intent());
                            finish();
                            // 关闭设置页和主页
                            ActivityStack.getInstance().finishActivity(SettingActivity.class);
                            ActivityStack.getInstance().finishActivity(MainActivity.class);
                        }
                    }, 1000);
                } else if (dto.getStatusCode().equals("-1")) {//注销失败
                    // A -1 status carries a CancellationResult whose message explains the failure.
                    // It is shown in a dialog titled 注销失败, so confirming it does not retry.
                    CancellationResult result = (CancellationResult) dto.getData();
                    showConfirmDialog("注销失败",result.getMessage());
                } else if (dto.getStatusCode().equals("-99")) {
                }
            }
        });
    }
}
