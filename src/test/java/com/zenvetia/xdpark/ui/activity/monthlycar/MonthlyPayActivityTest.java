/*
 * Robolectric tests for the monthly pass pay screen, reached the way a user reaches it. open()
 * runs RoadMonthlyHomeActivityTest.choose to pick a point, a plate and a product, taps 购买, and
 * builds MonthlyPayActivity from the intent home started for a result. The tests then read the
 * price, balance and countdown, pick a way to pay, and check the order through server.lastOrder().
 * open() sets every field, so each test calls it first and close() can destroy the controller.
 */
package com.zenvetia.xdpark.ui.activity.monthlycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MonthlyPayActivityTest {
  private ParkServer server;
  private RoadMonthlyHomeActivity home;
  private ShadowActivity.IntentForResult launch;
  private ActivityController<MonthlyPayActivity> controller;
  private MonthlyPayActivity activity;

  @After
  public void close() {
    controller.destroy();
  }

  /** Opens the pay screen as 购买 on the home tab's 路内包月 does, for the product shown so. */
  private void open(String product) throws Exception {
    home = RoadMonthlyHomeActivityTest.choose(product);
    server = ParkServer.start();
    home.findViewById(R.id.btn_buy).performClick();
    // The launch is kept so that its intent can go back to home together with the pay screen's
    // result code.
    launch = shadowOf(home).getNextStartedActivityForResult();
    controller = Robolectric.buildActivity(MonthlyPayActivity.class, launch.intent).setup();
    activity = controller.get();
    // After this, later waits on peekNextStartedActivity react only to what the pay screen starts,
    // such as the bank app.
    shadowOf(activity).clearNextStartedActivities(); // the screens started on the way here
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private boolean checked(int id) {
    return ((CheckBox) activity.findViewById(id)).isChecked();
  }

  @Test
  public void showsThePriceAndPaysFromTheBalanceThroughTheCallback() throws Exception {
    open("东区周卡  ￥20.00");
    assertEquals("￥20.00", text(R.id.tv_pay_amount));
    // The balance arrives asynchronously; with 25.00 left against a 20.00 price, the balance box
    // is expected to be ticked.
    TestServer.until(() -> text(R.id.tv_pay_balance_value).equals("（剩余￥25.00元）"));
    assertTrue(checked(R.id.cb_monthly_balance_pay));

    activity.findViewById(R.id.tv_pay_amount_finally).performClick();
    // Paying from the balance needs no other app, so the screen finishes by itself and the order
    // is already paid, with paymode 1.
    TestServer.until(activity::isFinishing);
    JsonObject order = server.lastOrder();
    assertEquals("浙A12345", order.get("plate_no").getAsString());
    assertEquals("东区周卡", order.get("rule_name").getAsString());
    assertEquals("1", order.get("paymode").getAsString());
    assertEquals("1", order.get("is_pay").getAsString());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    shadowOf(home).receiveResult(launch.intent, shadowOf(activity).getResultCode(), null);
    assertNotNull(Dialogs.find("购买成功"));
  }

  @Test
  public void countdownRunsAndClosesTheScreenAtZero() throws Exception {
    open("东区周卡  ￥20.00");
    TestServer.until(() -> text(R.id.tv_count_down).equals("14:58"));
    // Setting the private remainingSeconds to 1 lets the next tick reach 00:00 without waiting out
    // the whole countdown.
    ReflectionHelpers.setField(activity, "remainingSeconds", 1L);
    TestServer.until(() -> text(R.id.tv_count_down).equals("00:00"));
    assertNotNull(Dialogs.find(activity.getString(R.string.gz)));
    Dialogs.click("确定");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void bankAppOrderPolledOnReturnStaysUnpaid() throws Exception {
    open("东区季卡  ￥400.00");
    // At 400.00 the price is above the 25.00 balance, and Alipay is expected to be ticked by
    // default.
    TestServer.until(() -> checked(R.id.cb_monthly_alipay));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pay_balance).getVisibility());
    activity.findViewById(R.id.rl_nh_pay_way).performClick();
    activity.findViewById(R.id.tv_pay_amount_finally).performClick();
    // Paying by bank starts the bank app, and the order it made records paymode 4.
    TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("com.android.bankabc", shadowOf(activity).getNextStartedActivity().getPackage());
    assertEquals("4", server.lastOrder().get("paymode").getAsString());

    // Pausing and resuming stands for coming back from the bank app with no answer. Three idle
    // seconds let the order check run, and the still unpaid order ends in the failure dialog.
    controller.pause().stop().restart().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    TestServer.until(() -> Dialogs.find("支付失败，请您重新支付!") != null);
    assertFalse(Dialogs.loading());
    assertEquals("0", server.lastOrder().get("is_pay").getAsString());
  }

  @Test
  public void theBankPickedOverTheBalancePaysAndItsAnswerWithAnEmptyMessageIsPolled() throws Exception {
    open("东区周卡  ￥20.00");
    TestServer.until(() -> checked(R.id.cb_monthly_balance_pay));
    activity.findViewById(R.id.rl_nh_pay_way).performClick();
    // Picking the bank clears the balance box. The detour through Alipay checks that coming back
    // to the bank still pays with paymode 4.
    assertFalse(checked(R.id.cb_monthly_balance_pay));
    activity.findViewById(R.id.rl_ali_pay_way).performClick();
    activity.findViewById(R.id.rl_nh_pay_way).performClick();
    activity.findViewById(R.id.tv_pay_amount_finally).performClick();
    TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("4", server.lastOrder().get("paymode").getAsString());

    // The bank app's answer comes as a new intent whose Msg field is empty, and the order is still
    // polled into the failure dialog.
    controller.newIntent(new Intent().putExtra("from_bankabc_param", "STT=0000&Msg=&TokenID=T1"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    TestServer.until(() -> Dialogs.find("支付失败，请您重新支付!") != null);
  }
}
