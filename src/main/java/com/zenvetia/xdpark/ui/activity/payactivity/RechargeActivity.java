/*
 * Runs the wallet recharge screen. It shows the balance split into normal and activity wallets,
 * lets the user pick a preset tile or type an amount, and chooses WeChat or Alipay. It then
 * creates a pay order on the server and hands it to the matching SDK. Three fields tie the order
 * to the return path: startPay sets isPay to "0" and pendingLsh to the new order's serial, and the
 * pay callbacks schedule a delayed queryPayResult only while both still say the order is
 * unsettled. Balance changes go through refreshUserInfo into the shared WalletPresenter, which
 * this screen attaches to in initData and detaches from in onDestroy.
 */
package com.zenvetia.xdpark.ui.activity.payactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import bankpay.AgriBankAppChecker;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.model.GetActivityResponse;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.BalanceRefundDataResponse;
import com.zenvetia.xdpark.net.bean.GetPayStatueResponse;
import com.zenvetia.xdpark.net.bean.PayResponse;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;
import com.zenvetia.xdpark.ui.pay.PayBaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import util.CollectionUtils;
import util.DateUtils;
import util.PreferenceUtils;

import app.parking.AppConfig;

import databinding.ActivityRechargeBinding;

import app.dialog.ConfirmDialog;
import dialog.CustomDialog;
import dialog.MessageDialog;

import app.base.DialogView;

import app.bus.EventMessage;

import helper.ActivityHelper;
import helper.KeyboardHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.LogUtils;
import util.MapNavigator;

import viewmodel.AppealCancellationViewModel;
import viewmodel.UserViewModel;

import session.WalletPresenter;

public class RechargeActivity extends PayBaseActivity implements WalletPresenter.WalletView {
    private ActivityRechargeBinding binding;
    private UserViewModel userViewModel;
    private AppealCancellationViewModel payViewModel;
    private WalletPresenter walletPresenter;
    private UserBean user;
    /**
     * Sent to the server as "paymode". "2"/"12" take the WeChat branch of startPay and "3"/"13"
     * the Alipay branch. initView sets the default and the a38/a3a clicks change it.
     */
    private String payMode;
    /**
     * Serial of the latest created order. It is "" until the server answers startPay, null while a
     * status reply is being handled, and "" again after a successful query. Polling is only
     * scheduled while it is non-empty.
     */
    private String pendingLsh;
    /**
     * "0" once an order is started, "1" when the screen is opened with a "resp" extra, otherwise
     * the is_pay value from the last status query. Polling only happens while it is null or "0".
     */
    private String isPay;
    private IWXAPI wxApi;
    /**
     * Amount in yuan parsed from the input. It is passed to Alipay as a string, so 50 becomes
     * "50.0".
     */
    private double rechargeAmount;
    private String mobileNum;
    /**
     * Integer from CollectionUtils.toFen applied to the typed text, sent as "total_fee".
     */
    private int totalFee;
    /**
     * Stays 0 until loadRechargeActivity finds a joinable activity. It is appended to the rules
     * page URL.
     */
    private int activityId = 0;
    /**
     * Taken from the "rechargefromTag" argument. Only the value "1" makes showRechargeSuccess show
     * anything.
     */
    private String rechargeFrom = "";

    /**
     * Requests a type "1" balance refund for this number and handles three outcomes. Status "0"
     * with state "1" shows success and then refreshes the user. Status "0" with any other state
     * offers the wallet mini program and returns, so a refresh happens only on cancel. Status "-1"
     * just refreshes; any other status returns without refreshing. The loading shown by
     * requestRefund is dismissed first in every case.
     */
    private void refundBalance() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("type", "1");
        payViewModel.refundBalance(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dataDto) {
                dismissLoading();
                if (dataDto.getStatusCode().equals("0")) {

                    BalanceRefundDataResponse response = (BalanceRefundDataResponse) dataDto.getData();
                    // Success does not return, so it falls through to refreshUserInfo below and
                    // the displayed balance drops after the refund.
                    if (response.getState().equals("1")) {
                        MessageDialog messageDialog = new MessageDialog(RechargeActivity.this);
                        messageDialog.setIcon(R.drawable.hy).setMessage("退款成功!").show();
                    } else {
                        ConfirmDialog dialog = new ConfirmDialog(RechargeActivity.this);
                        dialog.setTitle("余额退款失败").setConfirmText("前往小程序").setCancelText("取消").setMessage(getString(R.string.h3)).setListener(new ConfirmDialog.Listener() {
                            @Override
                            public void onConfirm(DialogView dialogView) {
                                // Without WeChat the mini program cannot open, so the user gets a
                                // message instead and the dialog does nothing else.
                                if (!MapNavigator.isWeChatInstalled(RechargeActivity.this)) {
                                    MessageDialog messageDialog2 = new MessageDialog(RechargeActivity.this);
                                    messageDialog2.setIcon(R.drawable.hz).setMessage("您微信未安装，无法跳转小程序!").show();
                                    return;
                                }
                                openMiniProgram("pages/wallet/wallet");
                            }

                            @Override
                            public void onCancel(DialogView dialogView) {
                                refreshUserInfo();
                            }
                        });
                        dialog.show();
                        // Returning here skips the refresh below; the balance is reloaded only
                        // from the dialog's cancel path.
                        return;

                    }
                } else if (!dataDto.getStatusCode().equals("-1")) {
                    return;
                }
                refreshUserInfo();
            }
        });
    }

    /**
     * A null user is ignored and leaves the labels as they were. A non-null one is also cached in
     * user, which requestRefund reads for the refundable amount.
     */
    private void showBalance(UserBean userBean) {
        if (userBean == null) return;
        // The main figure is the total sys_balance; the two lines below show its unfixed (normal)
        // and fixed (activity) parts.
        String balance = CollectionUtils.formatAmount(userBean.getSys_balance());
        user = userBean;
        binding.tvBalanceValue.setText(balance);
        binding.tvNormalWallet.setText("普通钱包 " +
                CollectionUtils.formatAmount(userBean.getSys_balance_unfixed()));
        binding.tvActivityWallet.setText("活动钱包 " +
                CollectionUtils.formatAmount(userBean.getSys_balance_fixed()));

    }

    /**
     * Clears all six preset tiles so that at most one is shown as selected after a caller
     * highlights its own.
     */
    private void clearRechargeSelection() {
        binding.llRecharge1.setSelected(false);
        binding.llRecharge2.setSelected(false);
        binding.llRecharge3.setSelected(false);
        binding.llRecharge4.setSelected(false);
        binding.llRecharge5.setSelected(false);
        binding.llRecharge6.setSelected(false);
    }

    /**
     * Puts every preset amount and its companion label back to the default colour before one is
     * recoloured with c1.
     */
    private void resetRechargeTextColors() {
        binding.tvRechargeMoney1.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeJf1.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeMoney2.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeJf2.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeMoney3.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeJf3.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeMoney4.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeJf4.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeMoney5.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeJf5.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeMoney6.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        binding.tvRechargeJf6.setTextColor(ContextCompat.getColor(this, R.color.text_default));
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    public String getRechargeFrom() {
        return rechargeFrom;
    }

    /**
     * Only event code 296 is acted on: it reloads the balance and shows the success dialog. Other
     * codes are ignored.
     */
    protected void handlePayEvent(EventMessage event) {
        if (event.getCode() == 296) {
            refreshUserInfo();
            showRechargeSuccess();
        }

    }

    /**
     * Creates a server pay order for totalFee and payMode and starts the matching SDK payment.
     */
    public void startPay() {
        showLoading("支付请求中,请稍候...");
        // isPay and pendingLsh are reset before the request. Until the new serial arrives, a
        // callback from the pay SDK finds an empty pendingLsh and schedules no status query.
        isPay = "0";
        pendingLsh = "";
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("total_fee", totalFee + "");
        params.put("paymode", payMode);
        params.put("pay_channel", "1");
        payViewModel.createPayOrder(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dataDto) {
                dismissLoading();
                if (dataDto.getStatusCode().equals("0")) {
                    PayResponse response = (PayResponse) dataDto.getData();

                    // The serial is kept for both channels so any later callback can query this
                    // order's status.
                    pendingLsh = response.getLsh();

                    // Alipay path: the serial, appId, notify URL and body come from the server
                    // reply, and the amount comes from rechargeAmount.
                    if (payMode.equals("3") || payMode.equals("13")) {
                        String lsh = response.getLsh();
                        String price = rechargeAmount + "";
                        String appId = response.getAppId();
                        String notifyUrl = response.getNotifyUrl();
                        String body = response.getBody();
                        Log.i("notifyurl-recharge", "----------------------" + notifyUrl);
                        startAliPay("充值-钱包充值", "充值-钱包充值", lsh,
                                price, appId, notifyUrl, body);
                    } else if (payMode.equals("2") || payMode.equals("12")) {
                        // WeChat path: the PayReq is filled field by field from the server's
                        // prepay reply and sent through the API registered in initData.
                        AppConfig.WXPAY_TYPE = 3;
                        PayReq payReq = new PayReq();
                        payReq.appId = response.getAppid();
                        payReq.nonceStr = response.getNoncestr();
                        payReq.partnerId = response.getPartnerId();
                        payReq.prepayId = response.getPrepayid();
                        // WeChat's app payment expects this fixed package value rather than one
                        // from the server.
                        payReq.packageValue = "Sign=WXPay";
                        payReq.timeStamp = response.getTimestamp();
                        payReq.sign = response.getSign();
                        wxApi.sendReq(payReq);
                    }
                } else if (dataDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(dataDto);
                } else if (dataDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * Shows the acknowledgement dialog (layout cp) only when the screen was opened with
     * rechargefromTag "1"; otherwise it does nothing.
     */
    public void showRechargeSuccess() {
        if (rechargeFrom != null && rechargeFrom.equals("1")) {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setContentLayout(R.layout.cp).setButtonText("我知道了").setListener(new CustomDialog.CustomDialogListener() {
                @Override
                public void onInit(DialogView dialog) {

                }

                @Override
                public void onClose(DialogView view) {
                }
            }).show();
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void RxViewClick(View view) {
        super.RxViewClick(view);
        // Dispatches the view ids registered in initListener. a9p has no action.
        if (view.getId() == R.id.a9p) {
        } else if (view.getId() == R.id.nt) {
            Intent intent = new Intent(RechargeActivity.this, WebViewActivity.class);
            intent.putExtra("title", "充值福利规则");
            // Builds the rules URL as RECHARGE_URL + "activityid=<id>&mobilenum=<number>". With no
            // activity loaded, this gives activityid=0.
            intent.putExtra("url", AppConfig.RECHARGE_URL + "activityid=" + activityId + "&mobilenum=" + getMobileNum());
            startActivity(intent);
        } else if (view.getId() == R.id.a38) {
            // WeChat cannot be chosen when it is not installed; payMode and the icons stay as they
            // were.
            if (!MapNavigator.isWeChatInstalled(RechargeActivity.this)) {
                getBaseHelper().showToast("未安装微信APP，请您先安装!");
                return;
            }
            // Switching channel updates payMode and both first-row icons. The second-row icons are
            // always reset to r_.
            payMode = "2";
            binding.checkboxWx.setImageResource(R.drawable.r9);
            binding.checkboxZfb.setImageResource(R.drawable.r_);

            binding.checkboxWx2.setImageResource(R.drawable.r_);
            binding.checkboxZfb2.setImageResource(R.drawable.r_);
        } else if (view.getId() == R.id.a3a) {
            payMode = "3";
            binding.checkboxWx.setImageResource(R.drawable.r_);
            binding.checkboxZfb.setImageResource(R.drawable.r9);

            binding.checkboxWx2.setImageResource(R.drawable.r_);
            binding.checkboxZfb2.setImageResource(R.drawable.r_);
        } else if (view.getId() == R.id.d6) {
            // Recharge button: blank or "." input is refused before any parsing.
            String money = binding.etRechargeMoney.getText().toString().trim();
            if (money == null || money.isEmpty() || money.equals(".")) {
                getBaseHelper().showToast("请您输入金额，再充值！");
                binding.etRechargeMoney.requestFocus();
                return;
            }

            // Mode "4" also needs the Agricultural Bank mobile app, checked before the amount is
            // read.
            if (payMode.equals("4")) {
                if (!AgriBankAppChecker.isAppInstalled(this)) {
                    getBaseHelper().showToast("请安装农行掌银APP后支付，或者选择其他支付通道进行支付，谢谢！");
                    return;
                }
            }

            // The text watcher caps input at 1000, so accepted amounts run from 1 to 1000. For
            // example, "0.5" is rejected here and the field is cleared.
            rechargeAmount = Double.parseDouble(money);
            if (rechargeAmount < 1) {
                getBaseHelper().showToast("充值金额不能小于1元");
                binding.etRechargeMoney.setText("");
                binding.etRechargeMoney.requestFocus();
                return;
            }
            // The typed text, not the parsed double, is converted, so totalFee follows the exact
            // digits the user entered.
            String result = CollectionUtils.toFen(money);
            totalFee = Integer.parseInt(result);
            startPay();
        } else if (view.getId() == R.id.ag4) {
            requestRefund();
        } else if (view.getId() == R.id.vd) {
            // Preset tile 1: highlights it and copies its label without "元" into the input, so
            // "50元" becomes "50". setText re-enters the text watcher, which matches the same tile
            // and updates tvSelectMoney again. Tiles 2 to 6 below repeat this for their own views.
            clearRechargeSelection();
            resetRechargeTextColors();
            binding.llRecharge1.setSelected(true);
            binding.tvRechargeMoney1.setTextColor(getResources().getColor(R.color.c1));
            binding.tvRechargeJf1.setTextColor(getResources().getColor(R.color.c1));
            binding.etRechargeMoney.setText(binding.tvRechargeMoney1.getText().toString().trim().replace("元", ""));
            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
            binding.tvSelectMoney.setText("￥" + binding.tvRechargeMoney1.getText().toString().trim().replace("元", ""));
        } else if (view.getId() == R.id.ve) {
            clearRechargeSelection();
            resetRechargeTextColors();
            binding.llRecharge2.setSelected(true);
            binding.tvRechargeMoney2.setTextColor(getResources().getColor(R.color.c1));
            binding.tvRechargeJf2.setTextColor(getResources().getColor(R.color.c1));
            binding.etRechargeMoney.setText(binding.tvRechargeMoney2.getText().toString().trim().replace("元", ""));
            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
            binding.tvSelectMoney.setText("￥" + binding.tvRechargeMoney2.getText().toString().trim().replace("元", ""));
        } else if (view.getId() == R.id.vf) {
            clearRechargeSelection();
            resetRechargeTextColors();
            binding.llRecharge3.setSelected(true);
            binding.tvRechargeMoney3.setTextColor(getResources().getColor(R.color.c1));
            binding.tvRechargeJf3.setTextColor(getResources().getColor(R.color.c1));
            binding.etRechargeMoney.setText(binding.tvRechargeMoney3.getText().toString().trim().replace("元", ""));
            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
            binding.tvSelectMoney.setText("￥" + binding.tvRechargeMoney3.getText().toString().trim().replace("元", ""));
        } else if (view.getId() == R.id.vg) {
            clearRechargeSelection();
            resetRechargeTextColors();
            binding.llRecharge4.setSelected(true);
            binding.tvRechargeMoney4.setTextColor(getResources().getColor(R.color.c1));
            binding.tvRechargeJf4.setTextColor(getResources().getColor(R.color.c1));
            binding.etRechargeMoney.setText(binding.tvRechargeMoney4.getText().toString().trim().replace("元", ""));
            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
            binding.tvSelectMoney.setText("￥" + binding.tvRechargeMoney4.getText().toString().trim().replace("元", ""));
        } else if (view.getId() == R.id.vh) {
            clearRechargeSelection();
            resetRechargeTextColors();
            binding.llRecharge5.setSelected(true);
            binding.tvRechargeMoney5.setTextColor(getResources().getColor(R.color.c1));
            binding.tvRechargeJf5.setTextColor(getResources().getColor(R.color.c1));
            binding.etRechargeMoney.setText(binding.tvRechargeMoney5.getText().toString().trim().replace("元", ""));
            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
            binding.tvSelectMoney.setText("￥" + binding.tvRechargeMoney5.getText().toString().trim().replace("元", ""));
        } else if (view.getId() == R.id.vi) {
            clearRechargeSelection();
            resetRechargeTextColors();
            binding.llRecharge6.setSelected(true);
            binding.tvRechargeMoney6.setTextColor(getResources().getColor(R.color.c1));
            binding.tvRechargeJf6.setTextColor(getResources().getColor(R.color.c1));
            binding.etRechargeMoney.setText(binding.tvRechargeMoney6.getText().toString().trim().replace("元", ""));
            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
            binding.tvSelectMoney.setText("￥" + binding.tvRechargeMoney6.getText().toString().trim().replace("元", ""));
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Sets up the WeChat API used by startPay and binds this screen to the app-wide
        // WalletPresenter. The user read here is what initView's showBalance draws.
        mobileNum = getMobileNum();
        payFrom = 1;
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        wxApi.registerApp(appId);
        rechargeFrom = getStringArg("rechargefromTag");
        XdParkApp app = XdParkApp.getInstance();
        walletPresenter = app.getWalletPresenter();
        user = walletPresenter.getUser();
        // Attaching makes this screen the presenter's WalletView. onDestroy must detach it again
        // because the presenter comes from the app singleton.
        walletPresenter.attachView(this);
    }

    /**
     * Handles a pay result string of "&"-separated key=value pairs. For example, "STT=0000&Msg=ok"
     * gives status "0000" and msg "ok". Keys are found with contains and tested in the order STT,
     * Msg, TokenID. split with limit 2 keeps any later '=' inside the value.
     */
    @Override
    public void onPayCallback(String data) {
        super.onPayCallback(data);
        PreferenceUtils.putString("backtime",
                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        if (data != null && !data.equals("")) {
            LogUtils.d("param", data);
            String[] split = data.split("&");
            String msg = "";
            String status = "";
            String tokenId = "";
            for (String aSplit : split) {
                if (aSplit.contains("STT")) {
                    status = aSplit.split("=", 2)[1];
                } else if (aSplit.contains("Msg")) {
                    msg = aSplit.split("=", 2)[1];
                } else if (aSplit.contains("TokenID")) {
                    tokenId = aSplit.split("=", 2)[1];
                }
            }
            LogUtils.i("ExternalPartner", msg);
            // Only "0000" acts here, by clearing the input. The balance itself is confirmed by the
            // status query below.
            if (status.equals("0000")) {
                binding.etRechargeMoney.setText("");
            } else if (status.equals("9999")) {
            } else if (status.equals("PA500401") || status.equals("AP0000")) {
            } else if (status.equals("AP0001")) {
            }
            // Whatever the reported status, the server is asked for the real state as long as an
            // order is pending and not yet marked paid.
            if (isPay == null || isPay.equals("0")) {
                if (pendingLsh != null && !pendingLsh.isEmpty()) {
                    scheduleRetryPayQuery();
                }
            }
        }
    }

    /**
     * Runs when the user returns from the payment app. Mode "19" returns early, so this path never
     * polls for it.
     */
    @Override
    public void onPayResumed() {
        super.onPayResumed();
        PreferenceUtils.putString("backtime",
                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        if (payMode.equals("19")) {
            return;
        }

        if (isPay == null || isPay.equals("0")) {
            if (pendingLsh != null && !pendingLsh.isEmpty()) {
                scheduleRetryPayQuery();
            }
        }

    }

    /**
     * Even a reported failure is checked against the server, because the order may still have been
     * paid.
     */
    @Override
    public void onPayFailed(int payType, String msg) {
        super.onPayFailed(payType, msg);
        if (isPay == null || isPay.equals("0")) {
            if (pendingLsh != null && !pendingLsh.isEmpty()) {
                scheduleRetryPayQuery();
            }
        }
    }

    /**
     * Fetches the user and stores it through walletPresenter.saveUser. Redrawing is left to
     * onUserInfoChanged. Status "-1" goes to login-expired handling and other codes are ignored.
     */
    private void refreshUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        userViewModel.getUserInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dataDto) {
                if (dataDto.getStatusCode().equals("0")) {
                    UserBean userBean = (UserBean) dataDto.getData();
                    walletPresenter.saveUser(userBean);
                } else if (dataDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(dataDto);
                } else {
                    dataDto.getStatusCode().equals("1");
                }
            }
        });
    }

    /**
     * Asks for activity type "8". The panel is shown and its id kept only when the id is non-zero
     * and is_join is non-empty and not "0". Otherwise the panel is hidden and activityId keeps its
     * previous value.
     */
    private void loadRechargeActivity() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("activity_type", "8");
        payViewModel.getRechargeActivityInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dataDto) {
                if (dataDto.getStatusCode().equals("0")) {
                    GetActivityResponse response = (GetActivityResponse) dataDto.getData();
                    if (response.getActivityid() != 0 && (CollectionUtils.isEmpty(response.getIs_join()) || !response
                            .getIs_join().equals("0")) && !CollectionUtils.isEmpty(response.getIs_join())) {
                        activityId = response.getActivityid();
                        binding.ivRechargeFl.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivRechargeFl.setVisibility(View.GONE);
                    }
                } else if (dataDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(dataDto);
                } else if (dataDto.getStatusCode().equals("-99")) {
                }

            }
        });
    }

    /**
     * Asks the server whether order lsh is paid and shows the result. pendingLsh is cleared on
     * every reply, so callbacks arriving later do not query the same order again.
     */
    private void queryPayResult(final String lsh) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("paymode", payMode);
        params.put("lsh", lsh);
        payViewModel.getPayStatus(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dataDto) {
                dismissLoading();
                pendingLsh = null;
                if (dataDto.getStatusCode().equals("0")) {
                    GetPayStatueResponse response = (GetPayStatueResponse) dataDto.getData();
                    pendingLsh = "";
                    if (response != null) {
                        // isPay takes the server value. Any value other than "1" shows the failure
                        // dialog, and the balance is reloaded in both cases.
                        isPay = response.getIs_pay();
                        refreshUserInfo();
                        if (isPay.equals("1")) {
                            MessageDialog messageDialog = new MessageDialog(RechargeActivity.this);
                            messageDialog.setIcon(R.drawable.hy).setMessage("充值成功!").show();
                        } else {
                            MessageDialog messageDialog = new MessageDialog(RechargeActivity.this);
                            messageDialog.setIcon(R.drawable.hx).setMessage("支付失败，请您重新支付!").show();
                        }
                    }
                } else if (dataDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(dataDto);
                } else if (dataDto.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Only the unfixed (normal wallet) balance can be refunded; zero or less stops with a toast.
     * On confirm, the loading shown here is dismissed by refundBalance's response handler.
     */
    private void requestRefund() {
        if (user.getSys_balance_unfixed() <= 0) {
            getBaseHelper().showToast("您的可退余额为0,无需退款!");
            return;
        }

        try {
            ConfirmDialog dialog = new ConfirmDialog(RechargeActivity.this);
            dialog.setTitle("提示").setConfirmText("确定").setCancelText("取消").setMessage("您可退余额" + CollectionUtils.formatAmount(user.getSys_balance_unfixed()) + "元，确定余额退款?").setListener(new ConfirmDialog.Listener() {
                @Override
                public void onConfirm(DialogView dialogView) {
                    showLoading("正在退款中...");
                    refundBalance();
                }

                @Override
                public void onCancel(DialogView dialogView) {
                }
            });
            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Polls only for modes "2", "12", "4" and "19", so Alipay modes "3"/"13" never reach
     * queryPayResult from here. The Runnable reads pendingLsh when it runs three seconds later,
     * not when it is scheduled. The Handler is created on the calling thread's looper.
     */
    private void scheduleRetryPayQuery() {
        if (payMode.equals("2") || payMode.equals("12") || payMode.equals("4") || payMode.equals("19")) {
            showLoading("正在支付，请稍候...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryPayResult(pendingLsh);
                }
            }, 3000);
        }
    }

    @Override
    public void initListener() {
        // Normalises typed amounts and keeps the recharge button, tile highlight and summary in
        // step with the input.
        binding.etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                // Empty or "." input disables the button, drops any tile highlight and shows
                // ￥0.00.
                if (money == null || money.isEmpty() || money.equals(".")) {
                    binding.btnRecharge.setEnabled(false);
                    clearRechargeSelection();
                    resetRechargeTextColors();
                    binding.tvSelectMoney.setText("￥0.00");
                    return;
                } else {
                    binding.btnRecharge.setEnabled(true);
                    // Drops one leading zero unless a decimal point follows, so "05" becomes "5".
                    // The setText re-runs this watcher on the new text.
                    if (s.length() > 1 && money.startsWith("0") && !money.startsWith("0.")) {
                        binding.etRechargeMoney.setText(money.substring(1));
                        binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
                        return;
                    } else {
                        // The pattern accepts 0 to 99 and exactly 1000 as typed. Anything else is
                        // parsed, so "1500" is replaced by "1000", while "150" or "12.5" passes
                        // through unchanged.
                        Pattern pattern = Pattern.compile("^(1000|[1-9]\\d|\\d)$");
                        if (pattern.matcher(s.toString()).find() || "".equals(money)) {
                            binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
                        } else {
                            Double amount = Double.parseDouble(money);
                            if (amount > 1000) {
                                binding.etRechargeMoney.setText("1000");
                                binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
                                return;
                            } else if (amount < 0) {
                                binding.etRechargeMoney.setText("0");
                                binding.etRechargeMoney.setSelection(binding.etRechargeMoney.getText().length());
                                return;
                            }

                        }
                    }


                    // If the input equals one of the preset labels without "元", that tile alone is
                    // highlighted; otherwise all tiles are cleared. The summary always shows "￥"
                    // plus the raw text.
                    if (money.equals(binding.tvRechargeMoney1.getText().toString().trim().replace("元", "")) || money.equals(binding.tvRechargeMoney2.getText().toString().trim().replace("元", "")) || money.equals(binding.tvRechargeMoney3.getText().toString().trim().replace("元", "")) || money.equals(binding.tvRechargeMoney4.getText().toString().trim().replace("元", "")) || money.equals(binding.tvRechargeMoney5.getText().toString().trim().replace("元", "")) || money.equals(binding.tvRechargeMoney6.getText().toString().trim().replace("元", ""))) {
                        if (money.equals(binding.tvRechargeMoney1.getText().toString().trim().replace("元", ""))) {
                            clearRechargeSelection();
                            resetRechargeTextColors();
                            binding.llRecharge1.setSelected(true);
                            binding.tvRechargeMoney1.setTextColor(getResources().getColor(R.color.c1));
                            binding.tvRechargeJf1.setTextColor(getResources().getColor(R.color.c1));
                        } else if (money.equals(binding.tvRechargeMoney2.getText().toString().trim().replace("元", ""))) {
                            clearRechargeSelection();
                            resetRechargeTextColors();
                            binding.llRecharge2.setSelected(true);
                            binding.tvRechargeMoney2.setTextColor(getResources().getColor(R.color.c1));
                            binding.tvRechargeJf2.setTextColor(getResources().getColor(R.color.c1));
                        } else if (money.equals(binding.tvRechargeMoney3.getText().toString().trim().replace("元", ""))) {
                            clearRechargeSelection();
                            resetRechargeTextColors();
                            binding.llRecharge3.setSelected(true);
                            binding.tvRechargeMoney3.setTextColor(getResources().getColor(R.color.c1));
                            binding.tvRechargeJf3.setTextColor(getResources().getColor(R.color.c1));
                        } else if (money.equals(binding.tvRechargeMoney4.getText().toString().trim().replace("元", ""))) {
                            clearRechargeSelection();
                            resetRechargeTextColors();
                            binding.llRecharge4.setSelected(true);
                            binding.tvRechargeMoney4.setTextColor(getResources().getColor(R.color.c1));
                            binding.tvRechargeJf4.setTextColor(getResources().getColor(R.color.c1));
                        } else if (money.equals(binding.tvRechargeMoney5.getText().toString().trim().replace("元", ""))) {
                            clearRechargeSelection();
                            resetRechargeTextColors();
                            binding.llRecharge5.setSelected(true);
                            binding.tvRechargeMoney5.setTextColor(getResources().getColor(R.color.c1));
                            binding.tvRechargeJf5.setTextColor(getResources().getColor(R.color.c1));
                        } else if (money.equals(binding.tvRechargeMoney6.getText().toString().trim().replace("元", ""))) {
                            clearRechargeSelection();
                            resetRechargeTextColors();
                            binding.llRecharge6.setSelected(true);
                            binding.tvRechargeMoney6.setTextColor(getResources().getColor(R.color.c1));
                            binding.tvRechargeJf6.setTextColor(getResources().getColor(R.color.c1));
                        }
                    } else {
                        clearRechargeSelection();
                        resetRechargeTextColors();
                    }
                    binding.tvSelectMoney.setText("￥" + money);
                }
            }
        });
        // Registers the ids that RxViewClick dispatches. A view missing here gets no click
        // handling.
        setOnClickIds(R.id.a9p, R.id.nt, R.id.a38, R.id.a3a, R.id.d6, R.id.ag4, R.id.vd, R.id.ve, R.id.vf, R.id.vg, R.id.vh, R.id.vi);
    }

    @Override
    public void initView() {
        // The "resp" extra means the screen was reached after a completed payment. isPay "1" then
        // stops any polling and the success dialog may show.
        binding = (ActivityRechargeBinding) getBinding();
        initToolbar(binding.toolbar, "我的钱包");
        // 跳转到充值页面时 ，传进来的值
        String pay = getStringArg("resp");
        if (pay != null && !pay.isEmpty()) {
            isPay = "1";
            binding.etRechargeMoney.setText("");
            showRechargeSuccess();
        }

        showBalance(user);

        // The button starts disabled until the text watcher sees a usable amount.
        binding.btnRecharge.setEnabled(false);
        // The default channel follows WeChat availability: installed gives mode "2"; otherwise
        // mode "3" is used, the WeChat checkbox is hidden and tvWx is shown.
        if (!MapNavigator.isWeChatInstalled(RechargeActivity.this)) {
            binding.tvWx.setVisibility(View.VISIBLE);
            binding.checkboxWx.setVisibility(View.GONE);
            payMode = "3";
            binding.checkboxWx.setImageResource(R.drawable.r_);
            binding.checkboxZfb.setImageResource(R.drawable.r9);
        } else {
            binding.tvWx.setVisibility(View.GONE);
            binding.checkboxWx.setVisibility(View.VISIBLE);
            payMode = "2";
            binding.checkboxWx.setImageResource(R.drawable.r9);
            binding.checkboxZfb.setImageResource(R.drawable.r_);
        }
        binding.checkboxWx2.setImageResource(R.drawable.r_);
        binding.checkboxZfb2.setImageResource(R.drawable.r_);
        // Loads the recharge activity last, after the panel's bindings are ready.
        loadRechargeActivity();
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
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    @Override
    protected List<BasePresenter> getViewModels() {
        // Both view models are created here and returned together. refreshUserInfo and the pay and
        // refund requests depend on them being set.
        List<BasePresenter> presenters = new ArrayList<>();
        userViewModel = createViewModel(UserViewModel.class,
                new UserViewModel(getApplication()));
        payViewModel = createViewModel(AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getApplication()));
        presenters.add(userViewModel);
        presenters.add(payViewModel);
        return presenters;
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the app-wide presenter so it no longer holds this destroyed screen as its
        // view.
        walletPresenter.removeListener(this);
    }

    @Override
    public void onHomeClick() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats the setup from initData and initView for the reused instance but does not attach
        // the presenter again or reload the activity. With a "resp" extra, it also refreshes the
        // balance right away.
        super.onNewIntent(intent);
        binding = (ActivityRechargeBinding) getBinding();
        initToolbar(binding.toolbar, "我的钱包");
        mobileNum = getMobileNum();
        payFrom = 1;
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        wxApi.registerApp(appId);
        rechargeFrom = getStringArg("rechargefromTag");
        // 跳转到充值页面时 ，传进来的值
        String pay = getStringArg("resp");
        if (pay != null && !pay.isEmpty()) {
            isPay = "1";
            refreshUserInfo();
            binding.etRechargeMoney.setText("");
            showRechargeSuccess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance every time the screen is shown, including on return from a payment
        // app.
        refreshUserInfo();
    }

    /**
     * EventBus delivers on the main thread, so handlePayEvent can touch views and dialogs
     * directly. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            handlePayEvent(event);
        }
    }

    @Override
    public void onUserInfoChanged(UserBean user) {
        if (user == null) {
            return;
        }
        showBalance(user);
    }
}
