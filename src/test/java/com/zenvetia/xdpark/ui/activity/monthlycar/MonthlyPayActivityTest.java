package com.zenvetia.xdpark.ui.activity.monthlycar;

import static org.junit.Assert.assertEquals;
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
import com.zenvetia.xdpark.model.ParkpotVipProduct;
import com.zenvetia.xdpark.ui.activity.gloableactivity.AboutActivity;

import org.junit.After;
import org.junit.Before;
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
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class MonthlyPayActivityTest {
  private ParkServer server;
  private AboutActivity host;
  private ShadowActivity.IntentForResult launch;
  private ActivityController<MonthlyPayActivity> controller;
  private MonthlyPayActivity activity;
  private String outcome = "";

  @Before
  public void signIn() throws Exception {
    server = TestServer.start();
    TestServer.signIn("13800000001");
    host = Robolectric.buildActivity(AboutActivity.class).setup().get();
  }

  @After
  public void close() {
    controller.destroy();
  }

  /** Opens the pay screen for a 30-day pass at totalFee fen, as the monthly screens do. */
  private void open(int totalFee) {
    ParkpotVipProduct product = JsonUtil.fromJson("{ruleId:'R7', ruleName:'全天月卡', isRegion:'0', isDayparking:'0'}", ParkpotVipProduct.class);
    MonthlyPayActivity.start(host, "P100", "示例停车场", "鄂E12345", "02", "2026-01-01", "2026-01-30",
        totalFee, 30, "", "", "0", product, 2, null, new MonthlyPayActivity.PayCallback() {
          @Override
          public void onSuccess() {
            outcome = "paid";
          }

          @Override
          public void onCancel() {
            outcome = "cancelled";
          }
        });
    launch = shadowOf(host).getNextStartedActivityForResult();
    shadowOf(host).getNextStartedActivity(); // the same start, in the list of plain starts
    controller = Robolectric.buildActivity(MonthlyPayActivity.class, launch.intent).setup();
    activity = controller.get();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private boolean checked(int id) {
    return ((CheckBox) activity.findViewById(id)).isChecked();
  }

  @Test
  public void showsThePriceAndPaysFromTheBalanceThroughTheCallback() {
    open(2000);
    assertEquals("￥20.00", text(R.id.tv_pay_amount));
    TestServer.until(() -> text(R.id.tv_pay_balance_value).equals("（剩余￥25.00元）"));
    assertTrue(checked(R.id.cb_monthly_balance_pay));

    activity.findViewById(R.id.tv_pay_amount_finally).performClick();
    TestServer.until(activity::isFinishing);
    JsonObject order = server.lastOrder();
    assertEquals("鄂E12345", order.get("plate_no").getAsString());
    assertEquals("全天月卡", order.get("rule_name").getAsString());
    assertEquals("1", order.get("paymode").getAsString());
    assertEquals("1", order.get("is_pay").getAsString());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    shadowOf(host).receiveResult(launch.intent, shadowOf(activity).getResultCode(), null);
    assertEquals("paid", outcome);
  }

  @Test
  public void countdownRunsAndClosesTheScreenAtZero() {
    open(2000);
    TestServer.until(() -> text(R.id.tv_count_down).equals("14:58"));
    ReflectionHelpers.setField(activity, "remainingSeconds", 1L);
    TestServer.until(() -> text(R.id.tv_count_down).equals("00:00"));
    assertNotNull(Dialogs.find(activity.getString(R.string.gz)));
    Dialogs.click("确定");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void bankAppOrderPolledOnReturnStaysUnpaid() {
    open(30000);
    TestServer.until(() -> checked(R.id.cb_monthly_alipay));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pay_balance).getVisibility());
    activity.findViewById(R.id.rl_nh_pay_way).performClick();
    activity.findViewById(R.id.tv_pay_amount_finally).performClick();
    TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("com.android.bankabc", shadowOf(activity).getNextStartedActivity().getPackage());
    assertEquals("4", server.lastOrder().get("paymode").getAsString());

    controller.pause().stop().restart().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    TestServer.until(() -> Dialogs.find("支付失败，请您重新支付!") != null);
    assertEquals("0", server.lastOrder().get("is_pay").getAsString());
  }
}
