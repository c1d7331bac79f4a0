/*
 * Runs the payment page for a monthly parking pass. It reads the order details from Intent extras,
 * shows the amount and a fifteen-minute countdown, and lets the user pick exactly one of four
 * methods: balance, WeChat, the startAliPay route, or an external app launched through
 * AgriBankAppChecker. submitPay then creates the order. For non-balance methods the returned
 * serial number is kept in serialNo, and the resume hook, the payment callback or a new intent use
 * it to run a delayed status query. An event-bus message can also end the flow by finishing with
 * RESULT_OK, which the caller's PayCallback receives through start().
 */
package com.zenvetia.xdpark.ui.activity.monthlycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.model.ParkpotVipProduct;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.GetPayStatueResponse;
import com.zenvetia.xdpark.net.bean.PayResponse;
import com.zenvetia.xdpark.net.bean.ToCheckParkpotVipResponse;
import com.zenvetia.xdpark.ui.pay.PayBaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.bus.BusHolder;
import app.bus.EventMessage;

import util.LogUtils;
import util.MapNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import bankpay.AgriBankAppChecker;

import util.CollectionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.parking.AppConfig;

import databinding.ActivityMonthlyPaypageBinding;

import session.WalletPresenter;

import app.base.DialogView;

import helper.ActivityHelper;
import helper.KeyboardHelper;

import app.dialog.ConfirmDialog;
import dialog.MessageDialog;

import viewmodel.AppealCancellationViewModel;
import viewmodel.UserViewModel;

/**
 * 包月缴费
 */

public class MonthlyPayActivity extends PayBaseActivity implements WalletPresenter.WalletView {

    /**
     * A single worker thread only fires the tick. The tick body is posted to the UI thread, so
     * remainingSeconds and the binding are only touched there.
     */
    ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * This is the countdown length in seconds: 900 is 15 minutes, shown first as "15:00".
     */
    private Long remainingSeconds = 900L;
    private TimerTask countDownTask;
    private UserViewModel userViewModel;
    private AppealCancellationViewModel payViewModel;
    private int totalFee;
    private String parkpotName;
    private String parkpotId;
    private String plateNo;
    private String plateType;
    private String vipStartDate;
    private String vipEndDate;
    /**
     * Holds the payment-mode code sent to the server. Within this class it is "" or one of "1"
     * (balance), "2" (WeChat), "3" (startAliPay route) or "4" (external app). It is set by
     * updateBalance and overwritten in submitPay.
     */
    private String payMode = "";
    private int unit;
    private int dayCount;
    private String mobileNum;
    private ParkpotVipProduct vipProduct;
    private ToCheckParkpotVipResponse vipCheckResponse;
    private String imgPath = "";
    private WalletPresenter presenter;
    private UserBean user;
    private String from = "";
    private String isAudit;
    /**
     * Holds the order serial number returned for a non-balance payment. A non-empty value is the
     * signal that a status query is still pending; it is cleared once the status is known, on the
     * success event and in onDestroy.
     */
    private String serialNo;
    /**
     * Holds the last is_pay value from the status query, or "1" after the success event.
     * onPayResumed only re-queries while this is null or "0".
     */
    private String payResult;
    private ActivityMonthlyPaypageBinding binding;

    private IWXAPI wxApi;

    /**
     * Packs every argument into extras whose keys must match the ones readIntentExtras reads back,
     * and starts the page with a result callback. parkpotVip and vipResponse travel as
     * serializable extras. The payCallback is only reached when this activity finishes with a
     * result code.
     */
    public static void start(BaseActivity activity,
                             String parkpotId,
                             String parkpotName,
                             String plateNo,
                             String plateType,
                             String vipStartDate,
                             String vipEndDate,
                             int totalFee,
                             int dayCount,
                             String imgPath,
                             String from,
                             String isAudit,
                             ParkpotVipProduct parkpotVip,
                             int unit,
                             ToCheckParkpotVipResponse vipResponse,
                             PayCallback payCallback) {

        Intent intent = new Intent(activity, MonthlyPayActivity.class);
        intent.putExtra("parkpotid", parkpotId);
        intent.putExtra("parkpot_name", parkpotName);
        intent.putExtra("hphm", plateNo);
        intent.putExtra("hpzl", plateType);
        intent.putExtra("day", dayCount);

        intent.putExtra("vipstartdatestr", vipStartDate);
        intent.putExtra("vipenddatestr", vipEndDate);

        intent.putExtra("totalfee", totalFee);
        intent.putExtra("imgpath", imgPath);
        intent.putExtra("from", from);
        intent.putExtra("is_audit", isAudit);
        intent.putExtra("parkpotvip", parkpotVip);
        intent.putExtra("unit", unit);

        intent.putExtra("checkvip", vipResponse);
        activity.startActivityForResultCallback(intent, (resultCode, data) -> {
            handleWxResult(payCallback, resultCode, data);
        });
    }

    /**
     * Maps the activity result onto the callback. setResult(RESULT_OK) in onPayEvent becomes
     * onSuccess, and a plain back press (RESULT_CANCELED) becomes onCancel.
     */
    private static void handleWxResult(PayCallback payCallback, int resultCode, Intent data) {
        if (payCallback == null) return;
        // RESULT_ERROR is ignored, RESULT_OK means success, anything else is a cancel
        if (resultCode != RESULT_ERROR) {
            if (resultCode != RESULT_OK) {
                payCallback.onCancel();
            } else {
                payCallback.onSuccess();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_paypage;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        return null;
    }

    /**
     * Besides building the list, this assigns userViewModel and payViewModel. queryUser,
     * queryPayStatus and submitPay dereference those two fields.
     */
    @Override
    protected List<BasePresenter> getViewModels() {
        List<BasePresenter> result = new ArrayList<>();
        userViewModel = createViewModel(UserViewModel.class, new UserViewModel(getApplication()));
        payViewModel = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getApplication()));
        result.add(userViewModel);
        result.add(payViewModel);
        return result;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        // Extras must be read first, because totalFee and the other fields are used by initView
        // and submitPay.
        readIntentExtras();
        mobileNum = getMobileNum();
        payFrom = 4;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        presenter = XdParkApp.getInstance().getWalletPresenter();
        user = presenter.getUser();
        // Attaching the view subscribes this activity to onUserInfoChanged, which keeps the user
        // field current.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        // The binding must exist before startCountDown, because the first tick runs immediately
        // and writes tvCountDown.
        binding = (ActivityMonthlyPaypageBinding) createBinding();
        initToolbar(binding.toolbar, "支付订单");
        binding.tvPayAmount.setText("￥" + CollectionUtils.formatAmount(totalFee));
        // The amount text is set before the balance is known. The balance row and the default
        // payment method are filled in later by the asynchronous queryUser.
        startCountDown();
        queryUser();
        // A non-empty "resp" argument together with a pending serialNo means a payment round-trip
        // already happened, so the status is checked instead of waiting for user input.
        String respCode = getStringArg("resp");
        if (respCode != null && !respCode.isEmpty()) {
            if (serialNo != null && !serialNo.isEmpty()) {
                queryPayStatusDelayed();
            }
        }
    }


    /**
     * Loads the user from the server. Status "0" replaces the cached user and saves it through the
     * presenter; "1" keeps the cached one. Both then refresh the balance row. For "-1" the cached
     * balance is still shown before the login-expired handling, and any other code leaves the UI
     * unchanged.
     */
    private void queryUser() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", getMobileNum());

        userViewModel.getUserInfo(map).observe(this, responseData -> {
            if (responseData.getStatusCode().equals("0")) {
                UserBean user = (UserBean) responseData.getData();
                if (user != null) {
                    presenter.saveUser(user);
                    this.user = user;
                }
            } else if (responseData.getStatusCode().equals("-1")) {
                updateBalance(this.user);
                handleLoginExpired(responseData);
                return;
            } else if (!responseData.getStatusCode().equals("1")) {
                return;
            }
            updateBalance(this.user);
        });
    }


    /**
     * Looks up the order status by serial number with the current payMode. The loading indicator
     * shown by queryPayStatusDelayed is dismissed first, whatever the outcome.
     */
    private void queryPayStatus(String lsh) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", getMobileNum());
        map.put("paymode", payMode);
        map.put("lsh", lsh);

        payViewModel.getPayStatus(map).observe(this, responseData -> {
            dismissLoading();
            if (responseData.getStatusCode().equals("0")) {
                GetPayStatueResponse response = (GetPayStatueResponse) responseData.getData();
                // Clearing serialNo here stops onPayResumed and onPayCallback from querying the
                // same order again once an answer has arrived.
                serialNo = "";
                if (response != null) {
                    payResult = response.getIs_pay();
                    if (payResult.equals("1")) {
                        // The result screen is only shown while the activity is alive, because the
                        // response can arrive after the user has left.
                        if (!isFinishing() && !isDestroyed()) {
                            showPayResult();
                        }
                    } else {
                        new MessageDialog(this)
                                .setIcon(R.drawable.hx)
                                .setMessage("支付失败，请您重新支付!")
                                .show();
                    }
                }
            } else if (responseData.getStatusCode().equals("-1")) {
                handleLoginExpired(responseData);
            } else if (responseData.getStatusCode().equals("-99")) {
            }
        });
    }

    /**
     * scheduleAtFixedRate with zero initial delay fires at once, so the display starts at "14:59"
     * (900 minus 1). It then drops one second per second.
     */
    private void startCountDown() {
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        remainingSeconds--;
                        tickCountDown();
                    }
                });
            }
        };
        // The executor calls the task's run method directly as a Runnable. Cancelling the
        // TimerTask alone therefore does not stop it; cancelCountDown also shuts the executor
        // down.
        scheduler.scheduleAtFixedRate(countDownTask, 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void readIntentExtras() {
        parkpotName = getIntent().getStringExtra("parkpot_name");
        parkpotId = getIntent().getStringExtra("parkpotid");
        plateNo = getIntent().getStringExtra("hphm");
        plateType = getIntent().getStringExtra("hpzl");

        vipStartDate = getIntent().getStringExtra("vipstartdatestr");
        vipEndDate = getIntent().getStringExtra("vipenddatestr");

        totalFee = getIntent().getIntExtra("totalfee", 0);
        dayCount = getIntent().getIntExtra("day", 0);
        // When no unit extra is present, unit falls back to 2. It is sent unchanged as the "unit"
        // field of the order.
        unit = getIntent().getIntExtra("unit", 2);

        imgPath = getIntent().getStringExtra("imgpath");
        from = getIntent().getStringExtra("from");
        isAudit = getIntent().getStringExtra("is_audit");
        vipProduct = (ParkpotVipProduct) getIntent().getSerializableExtra("parkpotvip");
        vipCheckResponse = (ToCheckParkpotVipResponse) getIntent().getSerializableExtra("checkvip");
    }

    /**
     * Chooses the default payment method from the balance. Both values are in the same integer
     * unit as totalFee, and formatAmount is only used for display. Example: a balance of 500
     * against a totalFee of 1200 hides the balance checkbox and makes the row unclickable. If
     * WeChat is installed it preselects WeChat, otherwise the startAliPay row.
     */
    private void updateBalance(UserBean user) {
        if (user == null) return;
        CollectionUtils.formatAmount(totalFee);

        if (user.getSys_balance() < totalFee) {
            binding.tvPayBalance.setText("余额不足");
            binding.tvPayBalance.setVisibility(View.VISIBLE);
            binding.cbMonthlyBalancePay.setVisibility(View.GONE);
            binding.cbMonthlyBalancePay.setChecked(false);

            // performClick runs the row's click handling. In RxViewClick that checks only the
            // matching box, so the checkboxes and payMode agree from the start.
            if (MapNavigator.isWeChatInstalled(getApplicationContext())) {
                binding.tvPayWxpay.setVisibility(View.GONE);
                binding.cbMonthlyWxpay.setVisibility(View.VISIBLE);
                payMode = "2";
                binding.rlWxPayWay.performClick();
            } else {
                binding.tvPayWxpay.setVisibility(View.VISIBLE);
                binding.cbMonthlyWxpay.setVisibility(View.GONE);
                payMode = "3";
                binding.rlAliPayWay.performClick();

            }
            binding.rlBalance.setClickable(false);
        } else {
            binding.cbMonthlyBalancePay.setVisibility(View.VISIBLE);
            binding.cbMonthlyBalancePay.setChecked(true);
            binding.tvPayBalance.setVisibility(View.GONE);

            payMode = "1";
            // The row is made clickable again here because an earlier call with a lower balance
            // may have disabled it.
            binding.rlBalance.setClickable(true);
            binding.rlBalance.performClick();
        }

        String formattedString = "（剩余￥" + CollectionUtils.formatAmount(user.getSys_balance()) + "元）";
        binding.tvPayBalanceValue.setText(formattedString);

    }

    /**
     * Splits the remaining seconds into zero-padded minutes and seconds. Example: 754 gives 12
     * minutes and 34 seconds, shown as "12:34". 65 gives "01:05".
     */
    private void updateCountDownText() {
        long minutes = remainingSeconds / 60;
        String minutesString = minutes >= 10 ? (minutes + "") : ("0" + minutes);

        long seconds = remainingSeconds - (minutes * 60);
        String secondsString = seconds >= 10 ? (seconds + "") : ("0" + seconds);

        binding.tvCountDown.setText(minutesString + ":" + secondsString);
    }

    /**
     * Shows a non-cancelable dialog whose only exit, the confirm button, finishes the page. The
     * countdown is stopped right after, so no further ticks reach it.
     */
    private void showTimeoutDialog() {
        new ConfirmDialog(this)
                .setIcon(R.drawable.rz)
                .setCancelable(false)
                .setConfirmText("确定")
                .setMessage(getString(R.string.gz))
                .setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm(DialogView dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(DialogView dialog) {
                        ConfirmDialog.Listener.super.onCancel(dialog);
                    }
                })
                .show();

        cancelCountDown();
    }

    /**
     * This runs on the UI thread after the decrement. When the value reaches 0 the text is forced
     * to "00:00" and the timeout dialog takes over.
     */
    private void tickCountDown() {
        if (remainingSeconds > 0) {
            updateCountDownText();
        } else {
            binding.tvCountDown.setText("00:00");
            showTimeoutDialog();
        }
    }

    /**
     * It is safe to call this more than once: the task reference is nulled, and shutting down an
     * executor a second time has no effect. After shutdown the scheduler cannot run a new
     * countdown, so startCountDown is only meant to run once per instance.
     */
    private void cancelCountDown() {
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardHelper.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardHelper.toggleSoftInput(this, view);
    }

    @Override
    public void onUserInfoChanged(UserBean user) {
        this.user = user;
    }

    /**
     * The amount button and the four method rows are registered here. Their clicks arrive in
     * RxViewClick.
     */
    @Override
    public void initClickViews() {
        setOnLongClickViews(binding.tvPayAmountFinally, binding.rlWxPayWay, binding.rlAliPayWay, binding.rlNhPayWay, binding.rlBalance);
    }

    /**
     * 提交预支付，生成订单
     */
    private void submitPay() {
        Map<String, Object> map = new HashMap<>();
        // The checked box wins, in the order balance, WeChat, startAliPay route, external app. If
        // none is checked, payMode keeps the value updateBalance set.
        if (binding.cbMonthlyBalancePay.isChecked()) {
            payMode = "1";
        } else if (binding.cbMonthlyWxpay.isChecked()) {
            payMode = "2";
        } else if (binding.cbMonthlyAlipay.isChecked()) {
            payMode = "3";
        } else if (binding.cbMonthlyNhpay.isChecked()) {
            payMode = "4";
        }

        map.put("mobilenum", mobileNum);
        map.put("parkpotid", parkpotId);
        map.put("payment", totalFee + "");
        map.put("plate_no", plateNo);
        map.put("plate_type", plateType);
        map.put("ruleid", vipProduct.getRuleId());
        map.put("rule_name", vipProduct.getRuleName());
        String content = plateNo + "-" + parkpotName + "-包月费";
        map.put("content", content);
        map.put("unit", unit + "");
        map.put("num", dayCount + "");
        // Removing embedded line breaks lets a start or end date string that carries a newline
        // still be sent as one line. Strings without one are sent unchanged.
        map.put("valid_startdate", vipStartDate.contains("\n") ? vipStartDate.replaceAll("\n", "") : vipStartDate);
        map.put("valid_enddate", vipEndDate.contains("\n") ? vipEndDate.replaceAll("\n", "") : vipEndDate);

        map.put("paymode", payMode);

        // A "from" value of "xb" marks the order as a renewal (is_renew "1"); null or any other
        // value sends "0".
        if (from != null && from.equals("xb")) {
            map.put("is_renew", "1");
        } else {
            map.put("is_renew", "0");
        }

        // Optional fields such as rule_channel, regionid and the out_trade values are only put in
        // the map when present. regionid is additionally only added when is_region is "1".
        if (vipProduct != null && !CollectionUtils.isEmpty(vipProduct.getRuleChannel())) {
            map.put("rule_channel", vipProduct.getRuleChannel());
        }

        map.put("pay_channel", "1");

        if (!CollectionUtils.isEmpty(vipProduct.getIsRegion())) {
            map.put("is_region", vipProduct.getIsRegion());
            if (vipProduct.getIsRegion().equals("1")) {
                if (!CollectionUtils.isEmpty(vipProduct.getRegionId())) {
                    map.put("regionid", vipProduct.getRegionId());
                }
            }
        }
        // 白天停车
        map.put("is_dayparking", vipProduct.getIsDayparking());

        if (vipCheckResponse != null && !CollectionUtils.isEmpty(vipCheckResponse.getOutTradeNo())) {
            map.put("out_trade_no", vipCheckResponse.getOutTradeNo());
        }
        if (vipCheckResponse != null) {
            map.put("out_trade_totalfee", vipCheckResponse.getVipFee());
        }
        if (vipCheckResponse != null && !CollectionUtils.isEmpty(vipCheckResponse.getOutTradeTime())) {
            map.put("out_trade_time", vipCheckResponse.getOutTradeTime());
        }

        // A status of "0" with the balance mode means the order is already paid, so the result is
        // shown at once. Every other mode needs the PayResponse to start an outside payment, and
        // stores its lsh in serialNo so a status query can follow.
        payViewModel.createPayOrder(map).observe(this, responseData -> {
            if (responseData.getStatusCode().equals("0")) {
                PayResponse response = (PayResponse) responseData.getData();
                if (payMode.equals("1")) {
                    dismissLoading();
                    showPayResult();
                } else if (response != null) {
                    if (payMode.equals("2") || payMode.equals("12")) {
                        // The fields of the WeChat request come from the server's prepay response.
                        // "Sign=WXPay" is the fixed package value of the WeChat pay request.
                        AppConfig.WXPAY_TYPE = 6;
                        serialNo = response.getLsh();
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WECHAT_APP_ID";
                        req.partnerId = response.getPartnerId();
                        req.prepayId = response.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = response.getNoncestr();
                        req.timeStamp = response.getTimestamp();
                        req.sign = response.getSign();
                        wxApi.sendReq(req);
                    } else if (payMode.equals("3") || payMode.equals("13")) {
                        serialNo = response.getLsh();
                        String subject = "泊车通";
                        String description = "支付停车费";
                        String lsh = response.getLsh();
                        String totalFeeStr = CollectionUtils.formatAmount(totalFee);
                        String appId = response.getAppId();
                        String notifyUrl = response.getNotifyUrl();
                        String body = response.getBody();
                        // An empty body means there is no order to pay, so the loading indicator
                        // is cleared and the user is asked to pay again instead of starting the
                        // payment.
                        if (body == null || body.isEmpty()) {
                            dismissLoading();
                            getBaseHelper().showToast("订单异常请重新支付");
                        } else {
                            startAliPay(subject, description, lsh, totalFeeStr, appId, notifyUrl, body);
                        }
                    } else if (payMode.equals("4")) {   // 农行
                        serialNo = response.getLsh();
                        // Hands the server's token to the external app through AgriBankAppChecker.
                        // The outcome comes back later through onPayCallback or a new intent.
                        AgriBankAppChecker.launchPayApp(this,
                                "com.ecaray.epark.pub.yichang",
                                "com.ecaray.epark.pub.yichang.activity.PayBaseActivity",
                                "pay", response.getToken());

                    } else if (payMode.equals("19")) {  // 银联
                        serialNo = response.getLsh();
                        startUnionPay(response.getTn());
                    }
                }
            } else if (responseData.getStatusCode().equals("-1")) {
                handleLoginExpired(responseData);
            } else if (responseData.getStatusCode().equals("-99")) {
            }
        });
    }

    /**
     * Only modes "4" and "2" are polled. The query waits 3000 ms and reads serialNo when it runs,
     * not when it is posted, so a clear in the meantime (for example in onDestroy) sends an empty
     * lsh.
     */
    private void queryPayStatusDelayed() {
        boolean isNeed = payMode.equals("4") || payMode.equals("2");
        if (isNeed && !isFinishing() && !isDestroyed()) {
            showLoading("正在支付，请稍候...");
            getMainHandler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            queryPayStatus(serialNo);
                        }
                    },
                    3 * 1000);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing serialNo together with stopping the countdown means no later callback on this
        // instance sees an order as pending.
        serialNo = "";
        cancelCountDown();
    }

    /**
     * UI线程处理事件总线消息
     *
     * @param event 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            onPayEvent(event);
        }
    }

    /**
     * Event 361 ends the flow: it records the payment as done, clears serialNo, and finishes with
     * RESULT_OK, so start()'s callback gets onSuccess. When "from" is "xb", event 373 is posted
     * first. Event 359 only clears the loading indicator.
     */
    protected void onPayEvent(EventMessage event) {
        switch (event.getCode()) {
            case 361:
                payResult = "1";
                serialNo = "";
                if (!isFinishing() || !isDestroyed()) {
                    if (from != null && from.equals("xb")) {
                        BusHolder.getInstance().post(new EventMessage<>(373));
                    }
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 359:
                dismissLoading();
                break;
        }
    }

    /**
     * Parses a "key=value&key=value" response. Example: "STT=0000&Msg=ok" gives status "0000" and
     * msg "ok". split with a limit of 2 keeps any '=' inside a value. Whatever the status, a
     * pending serialNo leads to a delayed status query.
     */
    @Override
    public void onPayCallback(String respCode) {
        super.onPayCallback(respCode);
        if (respCode == null || respCode.equals("")) {
            return;
        }
        String msg = "";
        LogUtils.d("param", respCode);
        String status = "";
        String[] pairs = respCode.split("&");
        for (String item : pairs) {
            if (item.contains("STT")) {
                status = item.split("=", 2)[1];
            } else if (item.contains("Msg")) {
                msg = item.split("=", 2)[1];
            } else if (item.contains("TokenID")) {
                String token = item.split("=", 2)[1];
            }
        }
        LogUtils.i("ExternalPartner", msg);
        if (status.equals("0000") || status.equals("9999")
                || status.equals("PA500401") || status.equals("AP0000")) {
        } else if (status.equals("AP0001")) {
        }
        if (serialNo != null && !serialNo.isEmpty()) {
            queryPayStatusDelayed();
        }
    }

    /**
     * When an existing instance is brought back with a new intent, the extras, the WeChat API and
     * the presenter link are set up again as in initData. It then checks "resp" just like initView
     * does.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras();
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        presenter = XdParkApp.getInstance().getWalletPresenter();
        user = presenter.getUser();
        presenter.attachView(this);
        String respCode = getStringArg("resp");
        if (respCode != null && !respCode.isEmpty()) {
            if (serialNo != null && !serialNo.isEmpty()) {
                queryPayStatusDelayed();
            }
        }
    }

    /**
     * Returning to the page while the payment is unconfirmed (payResult null or "0") and an order
     * is pending starts a delayed status query.
     */
    @Override
    public void onPayResumed() {
        super.onPayResumed();
        if (payResult == null || payResult.equals("0")) {
            if (serialNo != null && !serialNo.isEmpty()) {
                queryPayStatusDelayed();
            }
        }
    }

    @Override
    public void RxViewClick(View view) {
        super.RxViewClick(view);

        // The amount button shows loading before submitPay, because submitPay's response handlers
        // are the ones that dismiss it.
        if (view == binding.tvPayAmountFinally) {
            showLoading("支付请求中...");
            submitPay();
        } else {
            // The four checkboxes act as one radio group: tapping a row checks only its box.
            // Tapping the already-checked row returns early, so nothing changes.
            if (view == binding.rlWxPayWay) {
                boolean checked = binding.cbMonthlyWxpay.isChecked();
                if (checked) {
                    return;
                }
                binding.cbMonthlyAlipay.setChecked(false);
                binding.cbMonthlyWxpay.setChecked(true);
                binding.cbMonthlyBalancePay.setChecked(false);
                binding.cbMonthlyNhpay.setChecked(false);
            } else if (view == binding.rlAliPayWay) {
                boolean checked = binding.cbMonthlyAlipay.isChecked();
                if (checked) {
                    return;
                }
                binding.cbMonthlyAlipay.setChecked(true);
                binding.cbMonthlyWxpay.setChecked(false);
                binding.cbMonthlyBalancePay.setChecked(false);
                binding.cbMonthlyNhpay.setChecked(false);
            } else if (view == binding.rlNhPayWay) {
                boolean checked = binding.cbMonthlyNhpay.isChecked();
                if (checked) {
                    return;
                }
                binding.cbMonthlyAlipay.setChecked(false);
                binding.cbMonthlyWxpay.setChecked(false);
                binding.cbMonthlyNhpay.setChecked(true);
                binding.cbMonthlyBalancePay.setChecked(false);
            } else if (view == binding.rlBalance) {
                boolean checked = binding.cbMonthlyBalancePay.isChecked();
                if (checked) {
                    return;
                }
                binding.cbMonthlyAlipay.setChecked(false);
                binding.cbMonthlyWxpay.setChecked(false);
                binding.cbMonthlyBalancePay.setChecked(true);
                binding.cbMonthlyNhpay.setChecked(false);
            }
        }
    }

    /**
     * This is the caller's view of the page's result, delivered through handleWxResult when the
     * activity finishes.
     */
    public interface PayCallback {
        void onSuccess();

        void onCancel();
    }
}
