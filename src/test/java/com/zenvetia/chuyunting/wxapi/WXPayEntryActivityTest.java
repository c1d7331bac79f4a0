/*
 * Tests the WeChat payment answer screen. Before each test the server is started, the user signed
 * in, a com.tencent.mm package installed in the package manager, and AppConfig.WXPAY_TYPE reset to
 * 0. Each test starts a payment from a paying screen and waits for WXPAY_TYPE to name that screen
 * (3 for the wallet, 6 for a pass). It then stops the screen as if WeChat were in front.
 * answerPaid() replays WeChat's reply and returns the intent the answer screen starts, which the
 * paying screen receives through newIntent.
 */
package com.zenvetia.chuyunting.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyPayActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.parking.AppConfig;
import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
  /**
   * Shared application, used to install the WeChat package and to send and catch the SDK message.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private ParkServer server;

  @Before
  public void signInWithWeChatOnThePhone() throws Exception {
    server = TestServer.start();
    TestServer.signIn("13800000001");
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = "com.tencent.mm";
    weChat.signatures = new Signature[]{new Signature("00")};
    // Puts a com.tencent.mm package record, with one signature, into the package manager, so the
    // app finds WeChat installed when it pays.
    shadowOf(app.getPackageManager()).installPackage(weChat);
    // Paying screens set WXPAY_TYPE. Resetting it to 0 means each test's wait sees only its own
    // screen's value.
    AppConfig.WXPAY_TYPE = 0;
  }

  /**
   * The WeChat app, its payment of the newest order done, opens this app with its answer (the
   * SDK's own message); the answer screen handles it and closes. What it starts next.
   */
  private Intent answerPaid() {
    // The server order is marked paid before the reply arrives, so the paying screen's follow-up
    // check finds it paid.
    server.markPaid(server.lastOrder().get("lsh").getAsString());
    PayResp answer = new PayResp();
    // The reply's prepayId is "wx" followed by the newest order's "lsh".
    answer.prepayId = "wx" + server.lastOrder().get("lsh").getAsString();
    Bundle bundle = new Bundle();
    answer.toBundle(bundle);
    bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    MMessageActV2.Args message = new MMessageActV2.Args();
    message.targetPkgName = app.getPackageName();
    message.targetClassName = WXPayEntryActivity.class.getName();
    message.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
    message.bundle = bundle;
    // send starts the activity named in targetPkgName and targetClassName. That started intent is
    // then used to build WXPayEntryActivity, which must finish once it has handled it.
    assertTrue(MMessageActV2.send(app, message));
    WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    assertTrue(entry.isFinishing());
    return shadowOf(entry).getNextStartedActivity();
  }

  @Test
  public void aWalletOrderPaidInWeChatShowsItsSuccessInTheWallet() {
    ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
    RechargeActivity wallet = controller.get();
    EditText amount = wallet.findViewById(R.id.et_recharge_money);
    // 30 is added to the user's 25.00, so the wallet must later read 55.00.
    amount.setText("30");
    wallet.findViewById(R.id.d6).performClick();
    // The pay button's click reaches WeChat asynchronously. WXPAY_TYPE becoming 3 shows the wallet
    // screen was the one asking.
    TestServer.until(() -> AppConfig.WXPAY_TYPE == 3);
    // Stopped as it would be while WeChat is in front; the answer's intent brings it back through
    // newIntent and restart.
    controller.pause().stop();

    Intent next = answerPaid();
    assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    controller.newIntent(next).restart().resume();
    TestServer.until(() -> ((TextView) wallet.findViewById(R.id.tv_balance_value)).getText().toString().equals("55.00"));
    // After success the amount field is emptied and no loading dialog is left open.
    assertEquals("", amount.getText().toString());
    assertFalse(Dialogs.loading());
  }

  @Test
  public void aPassPaidInWeChatIsAskedForByThePassScreen() throws Exception {
    // RoadMonthlyHomeActivityTest.choose opens the pass screen on the given pass. Buying then
    // starts MonthlyPayActivity for a result.
    RoadMonthlyHomeActivity home = RoadMonthlyHomeActivityTest.choose("东区月卡  ￥150.00");
    home.findViewById(R.id.btn_buy).performClick();
    ActivityController<MonthlyPayActivity> controller = Robolectric.buildActivity(MonthlyPayActivity.class,
        shadowOf(home).getNextStartedActivityForResult().intent).setup();
    MonthlyPayActivity pass = controller.get();
    // The WeChat checkbox is ticked only after the screen has loaded, so the test waits before
    // paying.
    TestServer.until(() -> ((CheckBox) pass.findViewById(R.id.cb_monthly_wxpay)).isChecked());
    pass.findViewById(R.id.tv_pay_amount_finally).performClick();
    TestServer.until(() -> AppConfig.WXPAY_TYPE == 6);
    controller.pause().stop();

    Intent next = answerPaid();
    // By the time the answer is handled, the latest dialog has been closed.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(MonthlyPayActivity.class.getName(), next.getComponent().getClassName());
    controller.newIntent(next).restart().resume();
    // Advances the main looper three seconds so the pass screen's delayed step runs. It then
    // finishes with RESULT_OK, the result the home screen asked for.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    TestServer.until(pass::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(pass).getResultCode());
  }
}
