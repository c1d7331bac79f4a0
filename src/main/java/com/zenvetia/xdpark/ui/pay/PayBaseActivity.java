/*
 * Gives pay screens the ways to start a payment and the hooks through which a payment ends. Alipay
 * runs on a worker thread and reports back on the main thread. A bank app's answer arrives as a
 * new intent, and a return from any pay app arrives as onRestart. A successful payment becomes a
 * bus event chosen by payFrom. Subclasses set payFrom before paying and override the empty hooks.
 */
package com.zenvetia.xdpark.ui.pay;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zenvetia.xdpark.app.AppActivity;

import java.util.Map;

import app.bus.BusHolder;
import app.bus.EventMessage;

/**
 * Base of the screens that pay: which screen pays, the pay channels, and
 * the hooks by which a payment comes back (the bank app's answer, the return to the screen, a
 * failure). Pay screens hear their pay events on the bus.
 */
public abstract class PayBaseActivity extends AppActivity {
  /** The ABC bank app answers ("STT=..&Msg=..&TokenID=..") in this extra of the intent it returns with. */
  private static final String BANK_RESULT = "from_bankabc_param";
  private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

  /** Which screen pays: 1 the wallet, 4 a monthly pass. */
  protected int payFrom;

  @Override
  public boolean isEventBusEnabled() {
    // Turned on so that pay screens can receive the bus events that showPayResult posts.
    return true;
  }

  /** Opens a page of the app's WeChat mini program. */
  public void openMiniProgram(String path) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = MINI_PROGRAM_ID;
    req.path = path;
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    // The request goes through the WeChat API made for the app id and opens the release build of
    // the mini program at the given path.
    WXAPIFactory.createWXAPI(this, WECHAT_APP_ID).sendReq(req);
  }

  /**
   * Pays through Alipay. orderInfo is the order string the server signed; the other arguments
   * describe the same order. A payment that went through shows as paid, any other answer is a
   * failure.
   */
  public void startAliPay(String subject, String body, String lsh, String price, String appId,
                          String notifyUrl, String orderInfo) {
    // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. Its result is
    // handed back to the main thread before the UI is touched.
    new Thread(() -> {
      Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
      runOnUiThread(() -> {
        // Only a resultStatus of "9000" counts as paid. Every other status, a cancel included,
        // goes to onPayFailed with Alipay's memo.
        if ("9000".equals(result.get("resultStatus"))) {
          showPayResult();
        } else {
          onPayFailed(3, result.get("memo"));
        }
      });
    }).start();
  }

  /** Pays through UnionPay with the server's transaction number. */
  public void startUnionPay(String tn) {
    UPPayAssistEx.startPay(this, null, null, tn, "00");
  }

  /** The order is paid: the screen that paid hears its pay event (296 the wallet, 361 a monthly pass). */
  public void showPayResult() {
    // Any payFrom other than 1 posts 361. So payFrom 4 posts 361, and so does a payFrom that was
    // never set and is still 0.
    BusHolder.getInstance().post(new EventMessage<>(payFrom == 1 ? 296 : 361));
  }

  /** A pay channel gave up without payment: the wait ends and its reason shows. */
  public void onPayFailed(int payType, String msg) {
    dismissLoading();
    getBaseHelper().showToast(msg);
  }

  /** The bank app came back with its answer. */
  public void onPayCallback(String result) {
  }

  /** The screen is back in front, e.g. after a pay app. */
  public void onPayResumed() {
  }

  /** Hook of the pay screens; nothing calls it yet. */
  public void onPrepare() {
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only an intent that carries the bank's answer reaches onPayCallback; any other new intent
    // passes through untouched.
    String result = intent.getStringExtra(BANK_RESULT);
    if (result != null) {
      onPayCallback(result);
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // onRestart runs when the stopped screen comes back, which is what happens after switching to
    // a pay app and returning.
    onPayResumed();
  }
}
