/*
 * Manages login settings for the signed-in mobile number: it shows whether a login password is set
 * and whether fingerprint login is on, lets the user switch fingerprint login, and opens the
 * password screen. Each onResume asks the server for the login way of this number and device id
 * and updates the password label and fingerprint icon from the answer. A fingerprint change goes
 * to the server through loginViewModel, and only a successful reply flips the icon. User settings
 * from a UserBean, taken at start or from the shared WalletPresenter, are written to preferences
 * under keys prefixed by the mobile number. When started with "from" set to "1", leaving the
 * screen posts bus event 365.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.codersun.fingerprintcompat.FingerManager;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
import com.zenvetia.xdpark.ui.dialog.MyFingerDialog;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

import app.bus.BusHolder;
import app.bus.EventMessage;

import util.PreferenceUtils;

import viewmodel.AppealCancellationViewModel;

import databinding.ActivityLoginManagerBinding;

import session.WalletPresenter;

import finger.FingerCallback;

import helper.ActivityHelper;
import helper.KeyboardHelper;

public class LoginManagerActivity extends AppActivity implements WalletPresenter.WalletView {
    /**
     * Null until initData() assigns it. Every view access in this class goes through it.
     */
    private ActivityLoginManagerBinding binding;

    /**
     * Prefix for every preference key, so each number keeps its own settings. It is also sent as
     * "mobilenum" in fingerprint updates.
     */
    private String mobileNum;
    private UserBean user;

    /**
     * Assigned inside createDefaultViewModel. Both server calls, updateLoginSetting and
     * verifyAccountInfo, depend on it.
     */
    private AppealCancellationViewModel loginViewModel;

    /**
     * Loaded in initData() from preferences, with defaults true, true, true, false, false in
     * declaration order.
     */
    private boolean openMsgPush;
    private boolean openSmsPush;
    private boolean selectAccount;
    private boolean selectAlipay;
    private boolean selectWechat;

    /**
     * Set only in updateLoginSetting after the server accepts a fingerprint change.
     * verifyAccountInfo does not touch it, so it stays -1 unless fingerprint login is switched on
     * in this screen.
     */
    private int fingerprintState =-1;//0：指纹登录已开启，-1：未开启

    private WalletPresenter presenter;
    private final int unsetValue = -1;
    /**
     * Both values are joined with "" before comparing with the server's string fields, so 1
     * matches "1".
     */
    private final int passwordEnabledValue = 1;
    private final int fingerprintEnabledValue = 1;
    private final String enabledValue = "1";
    /**
     * Replaced in initData(Bundle) by getStringArg, which may return null; the "from" checks
     * therefore test for null first.
     */
    private String fromSource = "";

    /**
     * Push flags become true for any nonzero value. A preferential_pay value other than "1", "2"
     * or "3" leaves all three payment keys as they were.
     */
    private void applyUserSettings(UserBean user) {
        PreferenceUtils.putBoolean(mobileNum + "open_msg", user.getIs_msg_push() != 0);
        PreferenceUtils.putBoolean(mobileNum + "open_sms", user.getIs_sms_push() != 0);
        // The key that matches is set to true and the other two payment keys to false.
        if (user.getPreferential_pay().equals("1")) {
            PreferenceUtils.putBoolean(mobileNum + "select_account", true);
            PreferenceUtils.putBoolean(mobileNum + "select_zfb", false);
            PreferenceUtils.putBoolean(mobileNum + "select_wx", false);
        } else if (user.getPreferential_pay().equals("2")) {
            PreferenceUtils.putBoolean(mobileNum + "select_account", false);
            PreferenceUtils.putBoolean(mobileNum + "select_zfb", true);
            PreferenceUtils.putBoolean(mobileNum + "select_wx", false);
        } else if (user.getPreferential_pay().equals("3")) {
            PreferenceUtils.putBoolean(mobileNum + "select_account", false);
            PreferenceUtils.putBoolean(mobileNum + "select_zfb", false);
            PreferenceUtils.putBoolean(mobileNum + "select_wx", true);
        }
    }

    public static void start(BaseActivity context, String from) {
        Intent intent = new Intent(context, LoginManagerActivity.class);
        // With "1", leaving this screen posts event 365 (see onBackPressed, onHomeClick and
        // onDestroy).
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_manager;
    }

    @Override
    public void initView() {
        // RxViewClick below handles clicks on these same three views.
        setOnLongClickViews(
                binding.ivFingerlogin,
                binding.settingRlUpdatepassword,
                binding.tvOperationPassWord
        );
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void RxViewClick(View v) {
        super.RxViewClick(v);
        if (v == binding.ivFingerlogin) {  //指纹登录状态
            toggleFingerprintLogin();
        } else if (v == binding.settingRlUpdatepassword || v == binding.tvOperationPassWord) { //设置密码/修改密码
            int mode;
            // The mode comes from the label text that verifyAccountInfo set. "设置登录密码" gives mode
            // 4, "修改登录密码" gives mode 1, and any other text returns without opening
            // UpdatePasswordActivity.
            if (binding.tvOperationPassWord.getText().equals("设置登录密码")) {  //设置密码
                mode = 4;
            } else if (binding.tvOperationPassWord.getText().equals("修改登录密码")) {  //修改登录密码
                mode = 1;
            } else {
                return;
            }
            UpdatePasswordActivity.start(LoginManagerActivity.this, mode, "");
        }

    }

    /**
     * Switching off sends "0" at once without a fingerprint check. Switching on needs device
     * support and a successful fingerprint match before "1" is sent. The icon is not changed here;
     * updateLoginSetting sets it when the server answers.
     */
    public void toggleFingerprintLogin() {
        if (binding.ivFingerlogin.isSelected()) {
            showLoading("指纹登录关闭中...");  //关闭指纹登录
            // This branch only runs while the icon is selected, so the value sent here is "0".
            updateLoginSetting("login_fingerprint", binding.ivFingerlogin.isSelected() ? "0" : "1");
        } else {
            switch (FingerManager.checkSupport(this)) {
                case DEVICE_UNSUPPORTED:
                    getBaseHelper().showToast("您的设备不支持指纹");
                    break;
                case SUPPORT_WITHOUT_DATA:
                    getBaseHelper().showToast("请在系统录入指纹后再验证");
                    break;
                case SUPPORT:
                    FingerManager.updateFingerData(LoginManagerActivity.this);
                    FingerManager.build()
                            .setApplication(getApplication())
                            .setTitle("指纹验证")
                            .setDes("请按下指纹")
                            .setNegativeText("取消")
                            .setFingerDialogApi23(new MyFingerDialog())
                            .setFingerCheckCallback(new FingerCallback() {
                                @Override
                                public void onSucceed() {
                                    showLoading("指纹登录开启中...");  //开启指纹登录
                                    // The icon is read again when the match succeeds, so "1" is
                                    // sent if it is still unselected.
                                    updateLoginSetting("login_fingerprint", binding.ivFingerlogin.isSelected() ? "0" : "1");
                                }

                                @Override
                                public void onCancel() {
                                    getBaseHelper().showToast("您取消了识别");
                                }
                                @Override
                                public void onFailed(String errorMsg) {
                                    getBaseHelper().showToast("验证失败");
                                }
                            })
                            .setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
                                @Override
                                protected void onFingerDataChange() {
                                }
                            })
                            .create()
                            .startListener(LoginManagerActivity.this);
                    break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initData() uses these values: mobileNum and user for the preferences, fromSource for the
        // event 365 checks.
        mobileNum = getMobileNum();
        user = getUserBean();
        fromSource = getStringArg("from");
    }

    @Override
    public void initData() {
        binding = (ActivityLoginManagerBinding) getBinding();
        initToolbar(binding.toolbar, "登录管理");

        if (user != null) {
            applyUserSettings(user);
        }
        openMsgPush = PreferenceUtils.getBoolean(mobileNum + "open_msg", true);
        openSmsPush = PreferenceUtils.getBoolean(mobileNum + "open_sms", true);
        selectAccount = PreferenceUtils.getBoolean(mobileNum + "select_account", true);
        selectAlipay = PreferenceUtils.getBoolean(mobileNum + "select_zfb", false);
        selectWechat = PreferenceUtils.getBoolean(mobileNum + "select_wx", false);
        // The presenter is shared across the app. attachView makes this screen receive
        // onUserInfoChanged, and onDestroy detaches it with removeListener.
        presenter = XdParkApp.getInstance().getWalletPresenter();
        presenter.attachView(this);
    }

    /**
     * Sends mobilenum, equipmentid and the one key and value. The loading indicator is dismissed
     * for every status. Status "0" shows a toast and, for the fingerprint key, sets the icon and
     * fingerprintState. For example, enable "1" selects the icon and sets the state to 0. Status
     * "-1" goes to handleLoginExpired, and "1" is ignored.
     */
    private void updateLoginSetting(final String key, final String enable) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("equipmentid", UTDevice.getUtdid(this));
        params.put(key, enable);
        loginViewModel.updateLoginConfig(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                dismissLoading();
                if (result.getStatusCode().equals("0")) {  //0：处理成功
                    showToast(1, "设置成功!");
                    if (key.equals("login_fingerprint")){
                        binding.ivFingerlogin.setSelected(!enable.equals("0"));
                        fingerprintState = binding.ivFingerlogin.isSelected()?0:-1;
                    }
                } else if (result.getStatusCode().equals("-1")) {
                    handleLoginExpired(result);
                } else if (result.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * On status "0" the data is cast to LoginWayResponse. A "1" or "0" in each field sets the
     * label or icon, and any other value leaves it unchanged. Other statuses only dismiss the
     * loading indicator.
     */
    public void verifyAccountInfo(String accountName, String equipmentId) {
        showLoading("校验账号信息...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", accountName);
        params.put("equipmentid", equipmentId);
        loginViewModel.queryLoginWay(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                dismissLoading();
                if (result.getStatusCode().equals("0")) {  //0：处理成功
                    LoginWayResponse loginWay = (LoginWayResponse) result.getData();
                    if (loginWay.getLogin_pwd().equals(passwordEnabledValue+"")) {
                        binding.tvOperationPassWord.setText("修改登录密码");  //1：开启
                    }else if (loginWay.getLogin_pwd().equals("0")) {
                        binding.tvOperationPassWord.setText("设置登录密码");  //0：关闭
                    }
                    if (loginWay.getLogin_fingerprint().equals(fingerprintEnabledValue+"")) {
                        binding.ivFingerlogin.setSelected(true);
                    }else if (loginWay.getLogin_fingerprint().equals("0")) {
                        binding.ivFingerlogin.setSelected(false);
                    }
                } else if (result.getStatusCode().equals("-1")) {
                } else if (result.getStatusCode().equals("1")) {
                }
            }
        });
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardHelper.hideKeyboard(this, v);
    }

    @Override
    public void onUserInfoChanged(UserBean user) {
        if (user == null) {
            return;
        }
        applyUserSettings(user);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, and here it does not depend on fingerprintState.
        if (fromSource != null && fromSource.equals("1")){
            BusHolder.getInstance().post(new EventMessage<>(365));
        }
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops presenter callbacks to a screen that is being destroyed.
        presenter.removeListener(this);
        // Event 365 is posted here only when fingerprint login was switched on during this
        // screen's life.
        if (fromSource != null && fromSource.equals("1") && fingerprintState !=-1){
            BusHolder.getInstance().post(new EventMessage<>(365));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the password label after the user comes back from
        // UpdatePasswordActivity. The number is read again through getMobileNum() rather than from
        // the mobileNum field.
        verifyAccountInfo(getMobileNum(), UTDevice.getUtdid(this));
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // Assigning inside the return keeps loginViewModel set to the instance the base class
        // receives.
        return loginViewModel = createViewModel(AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getApplication()));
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
    public void onHomeClick(){
        if (fromSource != null && fromSource.equals("1")){
            BusHolder.getInstance().post(new EventMessage<>(365));
        }
    }
}
