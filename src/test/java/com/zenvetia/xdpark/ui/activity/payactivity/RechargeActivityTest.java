/*
 * Robolectric tests for the wallet screen. RechargeActivity shows the balance in two wallets,
 * fills in preset or typed amounts, places recharge orders by Alipay, WeChat or the bank app, and
 * refunds. Each test signs in against the test server, builds the screen through open(), and
 * checks orders through server.lastOrder() and markPaid. All figures start from 25.00, that is
 * 20.00 in the normal wallet and 5.00 in the activity wallet.
 */
package com.zenvetia.xdpark.ui.activity.payactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.bus.BusHolder;
import app.bus.EventMessage;
import app.parking.AppConfig;
import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
  private ParkServer server;
  private ActivityController<RechargeActivity> controller;
  private RechargeActivity activity;

  @Before
  public void signIn() throws Exception {
    server = TestServer.start();
    TestServer.signIn("13800000001");
  }

  @After
  public void close() {
    // Pause and stop run before destroy, as in a real teardown.
    controller.pause().stop().destroy();
  }

  private void open() {
    open(new Intent());
  }

  private void open(Intent intent) {
    controller = Robolectric.buildActivity(RechargeActivity.class, intent).setup();
    activity = controller.get();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
  }

  @Test
  public void showsTheBalanceTheServerGives() {
    // With the saved user cleared, the figures come from the server: 20.00 plus 5.00 gives the
    // 25.00 total.
    XdParkApp.getInstance().getWalletPresenter().saveUser(null);
    open();
    TestServer.until(() -> text(R.id.tv_balance_value).equals("25.00"));
    assertEquals("普通钱包 20.00", text(R.id.tv_normal_wallet));
    assertEquals("活动钱包 5.00", text(R.id.tv_activity_wallet));
    assertEquals("我的钱包", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
  }

  @Test
  public void presetAmountIsHighlightedAndFilledIn() {
    open();
    click(R.id.vd);
    // Clicking vd is expected to select ll_recharge1, colour its amount c1 and copy 50 into the
    // field. Clicking ve moves the selection, so only one box is selected at a time.
    assertTrue(activity.findViewById(R.id.ll_recharge1).isSelected());
    assertEquals(activity.getColor(R.color.c1), ((TextView) activity.findViewById(R.id.tv_recharge_money1)).getCurrentTextColor());
    assertEquals("50", text(R.id.et_recharge_money));
    assertEquals("￥50", text(R.id.tv_select_money));
    click(R.id.ve);
    assertFalse(activity.findViewById(R.id.ll_recharge1).isSelected());
    assertTrue(activity.findViewById(R.id.ll_recharge2).isSelected());
    assertEquals(activity.getColor(R.color.text_default), ((TextView) activity.findViewById(R.id.tv_recharge_money1)).getCurrentTextColor());
  }

  @Test
  public void typedAmountIsClampedToAThousandAndShown() {
    open();
    EditText amount = activity.findViewById(R.id.et_recharge_money);
    View button = activity.findViewById(R.id.btn_recharge);
    assertFalse(button.isEnabled());
    // Amounts above 1000 are cut to 1000, which selects ll_recharge6. A leading zero is dropped,
    // so 088 becomes 88. An empty field shows ￥0.00 and turns the button off.
    amount.setText("1500");
    assertEquals("1000", amount.getText().toString());
    assertEquals("￥1000", text(R.id.tv_select_money));
    assertTrue(activity.findViewById(R.id.ll_recharge6).isSelected());
    assertTrue(button.isEnabled());
    amount.setText("088");
    assertEquals("88", amount.getText().toString());
    assertEquals("￥88", text(R.id.tv_select_money));
    assertFalse(activity.findViewById(R.id.ll_recharge6).isSelected());
    amount.setText("");
    assertEquals("￥0.00", text(R.id.tv_select_money));
    assertFalse(button.isEnabled());
  }

  @Test
  public void aLonePointIsNoAmount() {
    open();
    ((EditText) activity.findViewById(R.id.et_recharge_money)).setText(".");
    // A lone point leaves the button off, and clicking d6 anyway still ends in the enter-an-amount
    // toast.
    assertFalse(activity.findViewById(R.id.btn_recharge).isEnabled());
    click(R.id.d6);
    assertEquals("请您输入金额，再充值！", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void emptyAmountAndWeChatWithoutItsAppAreRefused() {
    open();
    click(R.id.d6);
    assertEquals("请您输入金额，再充值！", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_wx).getVisibility());
    // Robolectric's package manager holds no WeChat unless a test installs it, so choosing it
    // toasts that it is missing and hides its checkbox.
    click(R.id.a38);
    assertEquals("未安装微信APP，请您先安装!", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, activity.findViewById(R.id.checkbox_wx).getVisibility());
  }

  @Test
  public void alipayOrderStaysUnpaidUntilPaidThenEvent296RefreshesTheBalance() {
    open(new Intent().putExtra("rechargefromTag", "1"));
    click(R.id.vd);
    click(R.id.d6);
    // Here the Alipay payment ends in the user-cancelled toast and the order stays unpaid.
    // total_fee is in hundredths, so 50 becomes 5000.
    TestServer.until(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
    JsonObject order = server.lastOrder();
    assertEquals("5000", order.get("total_fee").getAsString());
    assertEquals("3", order.get("paymode").getAsString());
    assertEquals("0", order.get("is_pay").getAsString());
    assertEquals("25.00", text(R.id.tv_balance_value));

    // With the order paid on the server, event 296 has the screen reload: 25.00 plus 50.00 gives
    // 75.00, and the normal wallet goes from 20.00 to 70.00.
    server.markPaid(order.get("lsh").getAsString());
    BusHolder.getInstance().post(new EventMessage<>(296));
    TestServer.until(() -> text(R.id.tv_balance_value).equals("75.00"));
    assertEquals("普通钱包 70.00", text(R.id.tv_normal_wallet));
    assertNotNull(Dialogs.find("充值成功！充值福利将发放到您的活动钱包。"));
    Dialogs.click("我知道了");
  }

  @Test
  public void theBankAppsAnswerWithAnEmptyMessageIsRead() {
    open();
    ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("30");
    // The bank app's answer comes as a new intent with an empty Msg field; the screen reads it,
    // and the typed 30 is cleared.
    controller.newIntent(new Intent().putExtra("from_bankabc_param", "STT=0000&Msg=&TokenID=T1"));
    assertEquals("", text(R.id.et_recharge_money));
  }

  /** With WeChat on the phone, 30 by WeChat: the order the server made for it. */
  private JsonObject rechargeByWeChat() {
    // Resetting WXPAY_TYPE to 0 makes the wait below pass only once the screen sets it to 3 for
    // this order.
    AppConfig.WXPAY_TYPE = 0;
    ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("30");
    click(R.id.d6);
    TestServer.until(() -> AppConfig.WXPAY_TYPE == 3);
    assertEquals("2", server.lastOrder().get("paymode").getAsString());
    return server.lastOrder();
  }

  @Test
  public void aWeChatOrderIsAskedForOnTheReturnAndOncePaidTheBalanceRises() {
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = "com.tencent.mm";
    weChat.signatures = new Signature[]{new Signature("00")};
    // A package under WeChat's name, with a signature, is enough for the screen to see WeChat as
    // installed.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    open();
    JsonObject order = rechargeByWeChat();
    assertEquals("3000", order.get("total_fee").getAsString());
    // Pausing and resuming stands for coming back from WeChat. Three idle seconds let the order
    // check run, and the unpaid order brings up the failure dialog while the balance stays 25.00.
    controller.pause().stop().restart().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    TestServer.until(() -> Dialogs.find("支付失败，请您重新支付!") != null);
    assertFalse(Dialogs.loading());
    assertEquals("25.00", text(R.id.tv_balance_value));

    // As the screen asks, the user pays again, and WeChat's notice marks this order paid.
    server.markPaid(rechargeByWeChat().get("lsh").getAsString());
    // This order is paid before the return, so the check shows success and the balance reaches
    // 25.00 plus 30.00, that is 55.00.
    controller.pause().stop().restart().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    TestServer.until(() -> Dialogs.find("充值成功!") != null);
    assertFalse(Dialogs.loading());
    TestServer.until(() -> text(R.id.tv_balance_value).equals("55.00"));
  }

  @Test
  public void refundAsksThenRefundsAndANothingLeftToRefundToasts() {
    open();
    click(R.id.ag4);
    // Only the normal wallet's 20.00 is offered. After the refund that wallet is 0.00, and the
    // total falls to the 5.00 left in the activity wallet.
    assertNotNull(Dialogs.find("您可退余额20.00元，确定余额退款?"));
    Dialogs.click("确定");
    TestServer.until(() -> text(R.id.tv_normal_wallet).equals("普通钱包 0.00"));
    assertNotNull(Dialogs.find("退款成功!"));
    assertFalse(Dialogs.loading());
    assertEquals("5.00", text(R.id.tv_balance_value));

    // A second passes before the next tap, and with nothing left to refund the screen toasts
    // instead of asking.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    click(R.id.ag4);
    assertEquals("您的可退余额为0,无需退款!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void bonusRulesOpenTheirPageInAWebView() {
    open();
    TestServer.until(() -> activity.findViewById(R.id.iv_recharge_fl).getVisibility() == View.VISIBLE);
    click(R.id.nt);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
    // The page URL is RECHARGE_URL followed by the activity id and the signed-in mobile number,
    // and the web view is expected to load exactly that URL.
    String url = AppConfig.RECHARGE_URL + "activityid=8001&mobilenum=13800000001";
    assertEquals(url, intent.getStringExtra("url"));

    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    assertEquals("充值福利规则", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
    assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
  }
}
