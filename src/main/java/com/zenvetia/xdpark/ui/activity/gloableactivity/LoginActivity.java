/*
 * Runs a two-step phone login inside one activity. Step 0 takes a phone number; "next" asks the
 * server which login ways the number allows, then slides a second panel in for SMS code, password
 * or fingerprint login. loginStep and loginType are shared state read by the click dispatcher, the
 * text watchers, the pickers and back handling. login() posts the credentials, stores session data
 * in AppState and preferences, then fetchUserInfo saves the user and hands off to checkVersion(1).
 * A push client id is fetched first, because code requests and login both send it.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.codersun.fingerprintcompat.FingerManager;
import com.igexin.sdk.PushManager;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.getui.DemoIntentService;
import com.zenvetia.xdpark.getui.DemoPushSerivce;
import com.zenvetia.xdpark.model.LocationBean;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.LogDataResponse;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
import com.zenvetia.xdpark.ui.dialog.MyFingerDialog;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import viewmodel.AppealCancellationViewModel;
import viewmodel.UserViewModel;

import util.CollectionUtils;
import k8.DialogUtils;
import k8.EmulatorUtils;
import util.JsonUtil;
import util.PreferenceUtils;
import util.ScreenUtil;

import app.parking.AppConfig;
import app.parking.AppState;

import databinding.ActivityLoginBinding;

import session.WalletPresenter;

import finger.FingerCallback;

import app.base.DialogView;

import helper.ActivityHelper;
import helper.KeyboardHelper;

import dialog.CustomDialog;
import z9.LoginWayDialog;
import z9.LoginWayPickerDialog;
import dialog.MessageDialog;

/**
 * Both steps live in one horizontal scroll view whose panels are each one screen wide. The fields
 * below carry state between the asynchronous server callbacks and the UI handlers.
 */
public class LoginActivity extends AppActivity {

    private final String defaultCode = "0";
    private ActivityLoginBinding binding;
    private UserViewModel loginViewModel;
    private ArrayList<String> loginWays;
    private LoginWayDialog loginWayDialog;
    private LoginWayResponse loginWayResponse;
    private int loginStep = 0; //0 为输入手机号界面，1为输入密码界面
    private WalletPresenter userManager;
    /**
     * Created once in initData with a 60-second span and started only after a code request
     * succeeds.
     */
    private VerifyCountdownTimer verifyTimer;

    /**
     * Kept equal to the trimmed phone field by its watcher and preloaded from the "loginMobile"
     * preference; every request sends this value, not the field text.
     */
    private String mobileNum = "";

    private String verifyCode = ""; //验证码
    private final String defaultFlag = "0";
    private ObjectAnimator showAnimator = null;
    private ObjectAnimator hideAnimator = null;
    /**
     * 1 means SMS code, 2 means password and 3 means fingerprint; it is sent as "login_type" and
     * set by checkLoginWay, the picker and LoginWayDialog.
     */
    private int loginType = 1;
    /**
     * Only one of accountPassword and verifyCode is filled per attempt; onLoginButtonClick blanks
     * the other.
     */
    private String accountPassword = "";
    /**
     * Set true by the LoginWayDialog listener and reset by handleBack when the user returns to
     * step 0.
     */
    private boolean loginWayChanged = false;
    private AppealCancellationViewModel loginWayViewModel;
    /**
     * Becomes 1 once fingerprint data is reported as changed, and is passed to MainActivity as the
     * "printer_tag" string, either "0" or "1".
     */
    private int fingerprintState = 0;
    private String longitude = "", latitude = "";
    private LocationBean location;
    /**
     * Last client id read from PushManager; AppState.clientId takes it only when it is non-empty.
     */
    private String pushClientId = "";

    @Override
    public boolean isNavigationHidden() {
        return false;
    }

    /**
     * Finishing after the start keeps back navigation from MainActivity from returning here.
     */
    public void gotoMain() {
        Intent intent = new Intent();
        intent.putExtra("printer_tag", "" + fingerprintState);
        intent.putExtra("frompage", this.getClass().getName());
        startTargetActivity(MainActivity.class, intent);
        finish();
    }

    /**
     * checkLoginWay always puts the SMS entry first, so a size of one means SMS is the only way.
     * The list is also empty before any number is checked, which gives the same "no more login
     * ways" toast.
     */
    public void switchLoginWay() {
        if (loginWays.size() <= 1) {
            getBaseHelper().showToast("没有更多的登录方式");
            return;
        }
        showLoginWayDialog();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onNetworkError() {

    }

    /**
     * Single dispatcher for every view registered in initListener; views are matched by identity
     * against the binding.
     */
    @Override
    public void RxViewClick(View v) {
        super.RxViewClick(v);
        if (v == binding.tvVarianttype) {
            startTargetActivity(VariantTypeActivity.class, new Intent());
        } else if (v == binding.ivPhoneClear || v == binding.ivPhoneClear) {
            binding.editPhoneNumber.setText("");
            binding.ivPhoneClear.setVisibility(View.GONE);
        } else if (v == binding.ivVcodeClear) {
            binding.editVerificationCode.setText("");
            binding.ivVcodeClear.setVisibility(View.GONE);
            // The button is disabled right away because an empty code can never pass the watcher's
            // four-character rule.
            binding.btLoginWay.setEnabled(false);
        } else if (v == binding.ivPwClear) {
            binding.editPassword.setText("");
            binding.ivPwClear.setVisibility(View.GONE);
            binding.btLoginWay.setEnabled(false);
        } else if (v == binding.ivYqmClear) {
            binding.editYqm.setText("");
            binding.ivYqmClear.setVisibility(View.GONE);
        } else if (v == binding.tvSendVerify) {
            onSendVerifyClick();
        } else if (v == binding.llUserAgree) {
            // Tapping anywhere on the agreement row flips the checkbox, not just the box itself.
            binding.cbLogin.setChecked(!binding.cbLogin.isChecked());
        } else if (v == binding.tvUserAgree || v == binding.tvPrivacyPolicy) {
            openWeb("使用规则与协议", AppConfig.DEFAULT_PROTOCOL);
        } else if (v == binding.tvRegisterAccount) {
            // Registration passes mode 3 with an empty number; the forgotten-password link below
            // passes mode 2 with the number typed so far.
            UpdatePasswordActivity.start(this, 3, "");
        } else if (v == binding.tvForgetpw) {
            UpdatePasswordActivity.start(this, 2, mobileNum);
        } else if (v == binding.tvChangeWay) {
            switchLoginWay();
        } else if (v == binding.tvVfycode) {
            showNoticeDialog();
        } else if (v == binding.btLoginWay) {
            onLoginButtonClick();
        } else if (v == binding.btNext) {
            // The agreement check runs before any number check, so an unticked box blocks the
            // request even for a valid number.
            if (!binding.cbLogin.isChecked()) {
                getBaseHelper().showToast("请先勾选《使用规则与停车服务协议》和《隐私政策》");
                return;
            }
            // btNext belongs to the first panel, so it only acts in step 0.
            if (loginStep == 0) {
                StringBuffer buffer = new StringBuffer(binding.editPhoneNumber.getText().toString());
                // btNext is enabled only for 11 or 14 characters, so the text is never empty here.
                // Only a number starting with "1" is sent to checkLoginWay, with the UTDevice id
                // as equipment id; for example "13800000000" goes on, while "23800000000" gets the
                // toast.
                if (buffer.substring(0, 1).equals("1")) {
                    checkLoginWay(binding.editPhoneNumber.getText().toString(), UTDevice.getUtdid(this));
                } else {
                    getBaseHelper().showToast("请输入正确的手机号!");
                }
            }
        } else if (v == binding.ivPasswordlook || v == binding.llPasswordlook) {
            // A selected eye icon shows the password as plain text. After the swap, the cursor is
            // put back at the end of the text.
            binding.ivPasswordlook.setSelected(!binding.ivPasswordlook.isSelected());
            if (binding.ivPasswordlook.isSelected()) {
                binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.editPassword.setSelection(binding.editPassword.getText().toString().length());
        }
    }

    @Override
    protected void onLoginResult(int code) {
        super.onLoginResult(code);
        if (code == 1) {
            getBaseHelper().showToast("登录成功!");
            gotoMain();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the buttons under the
        // fields stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loginWays = new ArrayList<>();

        // AppState.key gets a fixed value until a successful login stores the server's session key
        // in its place.
        AppState.key = "DEFAULT_SESSION_KEY_PLACEHOLDER";

        // The push client id is requested up front so it is usually ready before a code request or
        // login needs it.
        if (AppState.clientId == null || AppState.clientId.isEmpty()) {
            initPush(false);
        }

        // A default location JSON is written only when none is stored, so later readers of
        // "LocationBean" always find a value.
        if (PreferenceUtils.getString("LocationBean", "").equals("")) {
            PreferenceUtils.putString("LocationBean", "" + JsonUtil.toJson(new LocationBean("湖北省武汉市江岸区沿江大道188号", "湖北省 武汉市", "江岸区", 30.598604, 114.311754, "218")));

        }
        userManager = XdParkApp.getInstance().getWalletPresenter();
        // A 60 000 ms span with 1 000 ms ticks shows a falling seconds count on the send button
        // until onFinish re-enables it.
        verifyTimer = new VerifyCountdownTimer(60 * 1000, 1000);
        mobileNum = PreferenceUtils.getString("loginMobile", "");
        // Resets the fingerprint retry counter that checkFingerprint keeps, so each visit to this
        // screen gets three retries again.
        PreferenceUtils.putInt("count", 0);
    }

    /**
     * State 0 plays hideAnimator, which moves the panel from minus one screen width back to 0 and
     * shows the phone step. State 1 plays showAnimator, which moves it from 0 to minus one width
     * and shows the credential step. Any other value starts an empty set.
     */
    public void startAnimation(int state) {
        AnimatorSet set = new AnimatorSet();
        if (state == 0) {
            set.play(hideAnimator);
        } else if (state == 1) {
            set.play(showAnimator);
        }
        set.setDuration(200);
        set.start();
    }

    /**
     * Drives the send-code button while a code is pending. It reads binding, so it must only run
     * after initView.
     */
    private class VerifyCountdownTimer extends CountDownTimer {

        public VerifyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.tvSendVerify.setText("重新获取");
            binding.tvSendVerify.setClickable(true);
            binding.tvSendVerify.setEnabled(true);
            binding.tvSendVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c1));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvSendVerify.setEnabled(false);
            binding.tvSendVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c1));
            binding.tvSendVerify.setText((millisUntilFinished / 1000) + "s");
            binding.tvSendVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.ih));
            binding.tvSendVerify.invalidate();
        }
    }

    @Override
    public void initListener() {
        setOnClickViews(binding.tvVarianttype, binding.ivPhoneClear, binding.ivVcodeClear, binding.ivPwClear,
                binding.ivYqmClear, binding.tvSendVerify, binding.llUserAgree, binding.tvUserAgree,
                binding.tvPrivacyPolicy, binding.tvRegisterAccount, binding.tvForgetpw, binding.tvChangeWay, binding.tvVfycode, binding.btLoginWay, binding.btNext,
                binding.ivPasswordlook, binding.llPasswordlook
        );
        binding.editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit updates mobileNum, so sending a code and logging in always use the
                // current trimmed text.
                mobileNum = editable.toString().trim();
                if (mobileNum == null || mobileNum.isEmpty()) {
                    binding.ivPhoneClear.setVisibility(View.GONE);
                    binding.btNext.setEnabled(false);
                } else {
                    // Only 11 or 14 characters enable next and show the clear icon. The keyboard
                    // hides as soon as the length is valid, so a 10-digit entry keeps typing while
                    // the 11th digit closes it.
                    if (mobileNum != null && (mobileNum.length() == 11 || mobileNum.length() == 14)) {
                        binding.ivPhoneClear.setVisibility(View.VISIBLE);
                        binding.btNext.setEnabled(true);
                        hideKeyboard(binding.editPhoneNumber);
                    } else {
                        binding.ivPhoneClear.setVisibility(View.GONE);
                        binding.btNext.setEnabled(false);
                    }
                }
            }
        });

        // Moving focus to the code field shows its clear icon if it has text and hides the phone
        // clear icon, so only one clear icon shows at a time.
        binding.editVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (binding.editVerificationCode.getText().length() > 0) {
                        binding.ivVcodeClear.setVisibility(View.VISIBLE);
                    }
                    if (binding.ivPhoneClear.getVisibility() == View.VISIBLE) {
                        binding.ivPhoneClear.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.editVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Four or more characters enable login, and exactly six also close the keyboard.
                // For example, "123" keeps login disabled, while "1234" enables it.
                if (editable.length() >= 4) {
                    binding.ivVcodeClear.setVisibility(View.VISIBLE);
                    if (editable.length() == 6) {
                        hideKeyboard(binding.editVerificationCode);
                    }
                    binding.btLoginWay.setEnabled(true);
                } else {
                    if (editable.length() <= 0) {
                        binding.ivVcodeClear.setVisibility(View.GONE);
                    } else {
                        binding.ivVcodeClear.setVisibility(View.VISIBLE);
                    }
                    binding.btLoginWay.setEnabled(false);
                }
            }
        });
        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty password enables login, with no length rule.
                if (editable.length() > 0) {
                    binding.ivPwClear.setVisibility(View.VISIBLE);
                    binding.btLoginWay.setEnabled(true);
                } else {
                    binding.ivPwClear.setVisibility(View.GONE);
                    binding.btLoginWay.setEnabled(false);
                }
            }
        });
    }

    /**
     * Reads only the field that matches loginType and blanks the other credential, so each request
     * carries one of pin or account_pwd. The fingerprint case does not call login directly; login
     * runs from the fingerprint success callback.
     */
    private void onLoginButtonClick() {
        switch (loginType) {
            case 1: {
                verifyCode = binding.editVerificationCode.getText().toString().trim();
                accountPassword = "";
                hideSoftInput(binding.editVerificationCode);
                login();
            }
            break;
            case 2: {
                accountPassword = binding.editPassword.getText().toString().trim();
                verifyCode = "";
                hideSoftInput(binding.editPassword);
                login();
            }
            break;
            case 3: {
                //////指纹登录////
                accountPassword = "";
                verifyCode = "";
                checkFingerprint();
            }
            break;
            default:
                break;
        }
    }

    //for指纹识别，初始化
    public void startFingerprintLogin() {
        // onSucceed calls login with loginType still 3 and both credentials empty.
        // onFingerDataChange sets fingerprintState to 1, rebuilds LoginWayDialog and drops its
        // password option when the server's login_pwd is "0". It reads loginWayResponse, which
        // only checkLoginWay sets.
        FingerManager.build()
                .setApplication(this.getApplication())
                .setTitle("指纹验证")
                .setDes("请按下指纹")
                .setNegativeText("取消")
                .setFingerDialogApi23(new MyFingerDialog())
                .setFingerCheckCallback(new FingerCallback() {
                    @Override
                    public void onSucceed() {
                        login();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        getBaseHelper().showToast("验证失败");
                    }

                    @Override
                    public void onCancel() {
                        getBaseHelper().showToast("您取消了识别");
                    }
                })
                .setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
                    @Override
                    protected void onFingerDataChange() {
                        fingerprintState = 1;
                        getBaseHelper().showToast("指纹数据发生了变化");
                        setupLoginWayDialog();
                        if (loginWayResponse.getLogin_pwd().equals("0")) {
                            loginWayDialog.hidePasswordOption();
                        }
                        loginWayDialog.show();
                    }
                })
                .create()
                .startListener(this);
    }

    /**
     * An exception while starting fingerprint login adds one to the stored "count" value. While
     * the total is at most three, it refreshes the fingerprint data and retries once. From the
     * fourth failure on, for example when count goes from 3 to 4, it only shows the fallback
     * toast.
     */
    private void checkFingerprint() {
        switch (FingerManager.checkSupport(this)) {
            // 不支持指纹解锁
            case DEVICE_UNSUPPORTED:
                getBaseHelper().showToast("您的设备不支持指纹");
                break;
            case SUPPORT_WITHOUT_DATA:
                getBaseHelper().showToast("请在系统录入指纹后再验证");
                break;
            case SUPPORT:
                try {
                    startFingerprintLogin();
                } catch (Exception e) {
                    int n = PreferenceUtils.getInt("count", 0) + 1;
                    PreferenceUtils.putInt("count", n);
                    if (n <= 3) {
                        FingerManager.updateFingerData(this);
                        try {
                            startFingerprintLogin();
                        } catch (Exception retryError) {
                            getBaseHelper().showToast("指纹初始化失败，请尝试其他登录方式");
                        }
                    } else {
                        getBaseHelper().showToast("指纹初始化失败，请尝试其他登录方式");

                    }
                }
                break;
        }
    }

    /**
     * Step 0 fully builds the toolbar; step 1 only resets its title, since the toolbar is already
     * set up by then.
     */
    private void updateToolbar() {
        if (loginStep == 0) {
            initToolbar(binding.toolbar, false, false, 0, "登录");
        } else {
            setToolbarTitle(binding.toolbar, "登录");
        }
    }

    /**
     * From step 1 it returns to step 0: it resets the step and the changed flag, slides the phone
     * panel back and re-enables the number field. It restores the field's colour and shows its
     * clear icon only when text is present, and hides every credential section. From step 0 it
     * closes the activity.
     */
    private void handleBack() {
        if (loginStep == 1) {
            loginStep = 0;
            loginWayChanged = false;
            updateToolbar();
            startAnimation(loginStep);
            binding.editPhoneNumber.setEnabled(true);
            binding.editPhoneNumber.setTextColor(getResources().getColor(R.color.a9));
            if (binding.editPhoneNumber.getText().toString().length() > 0) {
                binding.ivPhoneClear.setVisibility(View.VISIBLE);
            } else {
                binding.ivPhoneClear.setVisibility(View.GONE);
            }
            binding.llVercode.setVisibility(View.GONE);
            binding.llPassword.setVisibility(View.GONE);
            binding.tvVfycode.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * If the push client id is still missing, it tries once more to get it. The imei falls back to
     * the UTDevice id and is cached in AppState for later calls, and imsi is sent only when
     * non-empty.
     */
    private void login() {
        if (AppState.clientId == null || AppState.clientId.isEmpty()) {
            initPush(false);
        }
        if (location != null) {
            longitude = "" + location.getLongitude();
            latitude = "" + location.getLatitude();
        }
        Map<String, Object> map = new HashMap<>();
        if (AppState.imei == null || AppState.imei.isEmpty()) {
            AppState.imei = UTDevice.getUtdid(this);
        }
        map.put("imei", AppState.imei);
        if (!CollectionUtils.isEmpty(AppState.imsi)) {
            map.put("imsi", AppState.imsi);
        }
        map.put("mobilenum", mobileNum);
        map.put("pin", verifyCode);
        map.put("clientid", AppState.clientId);
        map.put("current_version", AppState.version);
        map.put("login_type", "" + loginType);
        map.put("account_pwd", accountPassword);
        // Status "0" is success, "-1" goes to handleLoginExpired, and "1" does nothing.
        loginViewModel.login(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> mBaseDto) {
                if (mBaseDto.getStatusCode().equals("0")) {
                    LogDataResponse loginResponse = (LogDataResponse) mBaseDto.getData();

                    //2、当需要屏蔽虚拟机的时候，需要客户端来处理
                    try {
                        // When the server sends canvirtual "1" and the device is detected as an
                        // emulator, a dialog closes the app. The return skips storing the session.
                        // Any exception in this check is ignored, so login continues.
                        if (loginResponse.getCanvirtual() != null && loginResponse.getCanvirtual().equals("1")) {
                            if (EmulatorUtils.isEmulator(LoginActivity.this)) {
                                if (!LoginActivity.this.isFinishing()) {
                                    DialogUtils.createDialog(LoginActivity.this, "提示", "本程序禁止在虚拟机上使用!",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    XdParkApp.getInstance().closeApp();
                                                }
                                            }).show();
                                    return;
                                }
                            }
                        }
                    } catch (Exception ex) {

                    }

                    // The number is saved for prefill on the next visit, followed by the session
                    // key, id and server time. Referral fields overwrite stored values only when
                    // non-empty, so an empty reply keeps the previous ones.
                    PreferenceUtils.putString("loginMobile", mobileNum);

                    AppState.key = loginResponse.getSession_key();
                    AppState.sessionid = loginResponse.getSession_id();
                    PreferenceUtils.putInt("sessionid", AppState.sessionid);
                    AppState.servertime = loginResponse.getServer_time();
                    if (loginResponse.getReferral_state() != null && !loginResponse.getReferral_state().isEmpty()) {
                        AppState.referral_state = loginResponse.getReferral_state();
                        PreferenceUtils.putString("referral_state", loginResponse.getReferral_state());
                    }
                    if (loginResponse.getReferral_errorinfo() != null && !loginResponse.getReferral_errorinfo().isEmpty()) {
                        AppState.referral_errorinfo = loginResponse.getReferral_errorinfo();
                        PreferenceUtils.putString("referral_errorinfo", loginResponse.getReferral_errorinfo());
                    }

                    // The logged-in flag and credentials are stored before the user info request,
                    // which then runs with the new session.
                    AppState.logined = true;
                    PreferenceUtils.putBoolean("logined", AppState.logined);
                    saveMobileNum(mobileNum);
                    savePin(verifyCode);
                    saveSessionKey(AppState.key);
                    //获取用户基本信息
                    fetchUserInfo();
                } else if (mBaseDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(mBaseDto);
                } else if (mBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * On status "0" the returned user is saved through WalletPresenter, a loading message is
     * shown, and control passes to checkVersion(1).
     */
    private void fetchUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", mobileNum);
        loginViewModel.getUserInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> mBaseDto) {
                if (mBaseDto.getStatusCode().equals("0")) {
                    UserBean userBean = (UserBean) mBaseDto.getData();
                    userManager.saveUser(userBean);
                    showLoading("正在检查版本更新...");
                    checkVersion(1);
                } else if (mBaseDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(mBaseDto);
                } else if (mBaseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * Used only after fingerprint data changes. Either choice sets loginType, shows the matching
     * field and disables login until that field's watcher enables it; the password choice also
     * hides the code notice link and divider.
     */
    private void setupLoginWayDialog() {
        loginWayDialog = new LoginWayDialog(this);
        loginWayDialog.setListener(new LoginWayDialog.LoginWayDialogListener() {
            @Override
            public void onPasswordMode() {
                loginWayChanged = true;
                loginType = 2;
                binding.btLoginWay.setEnabled(false);
                binding.btLoginWay.setText("登录");
                binding.llVercode.setVisibility(View.GONE);
                binding.llPassword.setVisibility(View.VISIBLE);
                binding.tvVfycode.setVisibility(View.GONE);
                binding.lineView.setVisibility(View.GONE);
            }

            @Override
            public void onVerifyCodeMode() {
                loginType = 1;
                binding.btLoginWay.setEnabled(false);
                binding.btLoginWay.setText("登录");
                binding.llVercode.setVisibility(View.VISIBLE);
                binding.llPassword.setVisibility(View.GONE);
                binding.tvVfycode.setVisibility(View.VISIBLE);
                binding.lineView.setVisibility(View.VISIBLE);
                loginWayChanged = true;

            }
        });
    }

    /**
     * Uses the same 11-or-14 length rule as the phone watcher. Without a client id it calls
     * initPush(true), which sends a code only if an id was obtained; otherwise no request is made
     * and no feedback is shown.
     */
    private void onSendVerifyClick() {

        if (mobileNum == null || mobileNum.isEmpty() || !(mobileNum.length() == 11 || mobileNum.length() == 14)) {
            new MessageDialog(this).setIcon(R.drawable.hz).setMessage("请输入正确的手机号!").setDuration(1000).show();
            return;
        }
        if (AppState.clientId == null || AppState.clientId.isEmpty()) {
            initPush(true);
        } else {
            sendVerifyCode();
        }
    }

    /**
     * Registers the push services, turns push on if needed and reads the client id. An empty id
     * never overwrites AppState.clientId. Only when fromSendVerify is true does it go on to
     * request a code.
     */
    private void initPush(boolean fromSendVerify) {
        PushManager.getInstance().initialize(this, DemoPushSerivce.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        if (!PushManager.getInstance().isPushTurnedOn(this)) {
            PushManager.getInstance().turnOnPush(this);
        }
        pushClientId = PushManager.getInstance().getClientid(this);
        if (pushClientId != null && !pushClientId.isEmpty()) {
            AppState.clientId = pushClientId;
        }
        if (fromSendVerify) {
            if (AppState.clientId != null && !AppState.clientId.isEmpty()) {
                sendVerifyCode();
            }
        }

    }

    /**
     * The picker gets 65% of the screen width, so 1080 px gives 702. A selection clears both
     * credential fields and switches on the label, so these labels must match the ones
     * checkLoginWay adds. Fingerprint enables the button at once because it needs no typed input.
     */
    private void showLoginWayDialog() {
        LoginWayPickerDialog picker = new LoginWayPickerDialog(this);
        picker.setData(loginWays, loginType);
        picker.setWidth((int) (ScreenUtil.getScreenWidth(this) * 0.65));
        picker.setOnItemSelectedListener(new LoginWayPickerDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, String value) {
                binding.editVerificationCode.setText("");
                binding.editPassword.setText("");

                switch (value) {
                    case "密码登录":
                        binding.btLoginWay.setText("登录");
                        loginType = 2;
                        binding.btLoginWay.setEnabled(false);
                        binding.llVercode.setVisibility(View.GONE);
                        binding.llPassword.setVisibility(View.VISIBLE);
                        binding.tvVfycode.setVisibility(View.GONE);
                        binding.lineView.setVisibility(View.GONE);
                        break;
                    case "短信验证登录":
                        binding.btLoginWay.setText("登录");
                        loginType = 1;
                        binding.btLoginWay.setEnabled(false);
                        binding.llVercode.setVisibility(View.VISIBLE);
                        binding.llPassword.setVisibility(View.GONE);
                        binding.tvVfycode.setVisibility(View.VISIBLE);
                        binding.lineView.setVisibility(View.VISIBLE);
                        break;
                    case "指纹登录":
                        binding.btLoginWay.setText("指纹登录");
                        loginType = 3;
                        binding.btLoginWay.setEnabled(true);
                        binding.llVercode.setVisibility(View.GONE);
                        binding.llPassword.setVisibility(View.GONE);
                        binding.tvVfycode.setVisibility(View.GONE);
                        binding.lineView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * Shows a notice titled by string resource hc with one button; both listeners take no action.
     */
    private void showNoticeDialog() {
        new CustomDialog(this)
                .setTitle(getResources().getString(R.string.hc))
                .setButtonText("我知道了")
                .setListener(new CustomDialog.CustomDialogListener() {
                    @Override
                    public void onPositiveClick(DialogView dialog) {

                    }

                    @Override
                    public void onNegativeClick(DialogView dialog) {

                    }
                }).show();
    }

    /**
     * Each step panel is set to the screen width, so moving by one width in the animations swaps
     * exactly one panel for the other.
     */
    public void setLayoutFullWidth(LinearLayout linearLayout) {
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        linearLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        return null;
    }

    /**
     * Creates both view models and assigns the fields that login, fetchUserInfo, sendVerifyCode
     * and checkLoginWay call, so it must run before any of them.
     */
    @Override
    protected List<BasePresenter> getViewModels() {
        List<BasePresenter> presenters = new ArrayList<>();
        loginViewModel = createViewModel(UserViewModel.class, new UserViewModel(getApplication()));
        loginWayViewModel = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getApplication()));
        presenters.add(loginViewModel);
        presenters.add(loginWayViewModel);
        return presenters;
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardHelper.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardHelper.hideKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardHelper.toggleSoftInput(this, v);
    }

    @Override
    public void initView() {
        binding = (ActivityLoginBinding) getBinding();

        updateToolbar();
        binding.tvVarianttype.setVisibility(View.GONE);
        setLayoutFullWidth(binding.llChoosePayWay);
        setLayoutFullWidth(binding.llInputMobileNum);
        //linearlayout属性动画
        hideAnimator = ObjectAnimator.ofFloat(binding.llLoginView, "translationX", -ScreenUtil.getScreenWidth(this), 0f);
        showAnimator = ObjectAnimator.ofFloat(binding.llLoginView, "translationX", 0f, -ScreenUtil.getScreenWidth(this));

        //禁止滑动
        binding.horScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Nor does a focused field of a step scroll it (API 23 and up): the animation alone moves the steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.horScrollview.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> v.scrollTo(0, 0));
        }

        // Shows the keyboard on the phone field after 200 ms from a Timer thread, giving the field
        // time to take focus first.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) binding.editPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.editPhoneNumber, 0);
            }
        }, 200);

        binding.editPhoneNumber.setFocusable(true);
        binding.editPhoneNumber.setFocusableInTouchMode(true);
        binding.editPhoneNumber.setCursorVisible(true);
        binding.editPhoneNumber.requestFocus();

        // A saved number of valid length is prefilled with the cursor at its end and next enabled;
        // anything else leaves the field empty.
        if (mobileNum != null && (mobileNum.length() == 11 || mobileNum.length() == 14)) {
            binding.ivPhoneClear.setVisibility(View.VISIBLE);
            binding.editPhoneNumber.setText(mobileNum);
            binding.editPhoneNumber.setSelection(mobileNum.length());
            binding.btNext.setEnabled(true);
        } else {
            binding.ivPhoneClear.setVisibility(View.GONE);
            binding.editPhoneNumber.setText("");
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_login;

    }

    @Override
    public void onHomeClick() {
        // The toolbar home button and system back share handleBack, so both step back from step 1
        // before closing.
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    /**
     * Sends type "1" with the number and push client id. Only a "0" reply starts the countdown and
     * moves focus to the code field, so a failed request leaves the button ready for another try.
     */
    private void sendVerifyCode() {

        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", mobileNum);
        map.put("type", "1");
        map.put("clientid", AppState.clientId);
        loginViewModel.requestVerifyCode(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> mBaseDto) {
                if (mBaseDto.getStatusCode().equals("0")) {
                    verifyTimer.start();
                    binding.editVerificationCode.requestFocus();
                    getBaseHelper().showToast("验证码已发送至：" + mobileNum);
                } else if (mBaseDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(mBaseDto);
                } else if (mBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * Caches the reply JSON under "loginWay_" plus the number. It always lists SMS first, then
     * fingerprint when login_fingerprint is "1", then password when login_pwd is "1". The default
     * type goes fingerprint first, then password, then SMS. For example, fingerprint "1" with
     * password "1" gives type 3 with every field hidden, while fingerprint "0" with password "1"
     * gives type 2 with the password field shown.
     */
    public void checkLoginWay(String mobileNumString, String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", mobileNumString);
        map.put("equipmentid", imei);

        loginWayViewModel.queryLoginWay(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> mBaseDto) {
                if (mBaseDto.getStatusCode().equals("0")) {
                    loginWayResponse = (LoginWayResponse) mBaseDto.getData();
                    PreferenceUtils.putString("loginWay_" + mobileNumString, JsonUtil.toJson(loginWayResponse));
                    if (loginWayResponse != null) {
                        loginWays.clear();
                        loginWays.add("短信验证登录");
                        loginType = 1;
                        // Moving to step 1 locks the number field and greys it, so the number
                        // cannot change while credentials are entered.
                        loginStep = 1;
                        binding.editVerificationCode.setText("");
                        binding.editPassword.setText("");
                        binding.btLoginWay.setEnabled(false);
                        binding.ivPhoneClear.setVisibility(View.GONE);
                        binding.editPhoneNumber.setEnabled(false);
                        binding.editPhoneNumber.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.ih));
                        updateToolbar();
                        startAnimation(loginStep);

                        binding.btLoginWay.setText("登录");
                        binding.tvVfycode.setVisibility(View.VISIBLE);
                        binding.lineView.setVisibility(View.VISIBLE);
                        binding.llPassword.setVisibility(View.GONE);
                        binding.llVercode.setVisibility(View.VISIBLE);
                        // This block overrides the SMS layout set just above when fingerprint is
                        // allowed, so fingerprint becomes the default.
                        if (loginWayResponse.getLogin_fingerprint().equals("1")) {
                            loginWays.add("指纹登录");
                            loginType = 3;
                            binding.btLoginWay.setEnabled(true);
                            binding.btLoginWay.setText("指纹登录");
                            binding.tvVfycode.setVisibility(View.GONE);
                            binding.lineView.setVisibility(View.GONE);
                            binding.llVercode.setVisibility(View.GONE);
                            binding.llPassword.setVisibility(View.GONE);
                        }
                        if (loginWayResponse.getLogin_pwd().equals("1")) {
                            loginWays.add("密码登录");
                            binding.tvVfycode.setVisibility(View.GONE);
                            binding.lineView.setVisibility(View.GONE);
                            // Password becomes the default only when fingerprint is "0"; otherwise
                            // fingerprint stays first and the password field stays hidden.
                            if (loginWayResponse.getLogin_fingerprint().equals("0")) {
                                binding.llPassword.setVisibility(View.VISIBLE);
                                loginType = 2;
                            } else {
                                binding.llPassword.setVisibility(View.GONE);
                            }

                            binding.llVercode.setVisibility(View.GONE);
                        }
                    }
                } else if (mBaseDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(mBaseDto);
                } else if (mBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }
}
