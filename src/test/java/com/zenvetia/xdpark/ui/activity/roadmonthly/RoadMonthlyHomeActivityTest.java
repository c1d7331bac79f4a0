/*
 * Robolectric test of buying a monthly pass on 路内包月, from the choice through to the records.
 * choose() walks the home screen through its three pickers; each is a screen built from the intent
 * home started for a result and answered through receiveResult. choose() is public so
 * MonthlyPayActivityTest can start from the same state. The test then pays, checks the unpaid
 * order's fields, marks the order paid on the server and reads the records list.
 */
package com.zenvetia.xdpark.ui.activity.roadmonthly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.until;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.wrbug.editspinner.EditSpinner;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyPayActivity;
import com.zenvetia.xdpark.ui.activity.parkrecord.SearchCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;

import adapter.MonthlyPagerAdapter;
import app.parking.AppConfig;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import parkserver.ParkServer;
import testsupport.MainScreen;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class RoadMonthlyHomeActivityTest {

  /**
   * Opens 路内包月 from the home tab of user 13800000001 and picks the point 解放路 (searched by
   * name), the plate 浙A12345 (on the plate keyboard) and the product shown as given; 购买 is then on.
   */
  public static RoadMonthlyHomeActivity choose(String product) throws Exception {
    RoadMonthlyHomeActivity home = MainScreen.openMenu(MainScreen.open("13800000001"), "路内包月");
    AppConfig.START_CARNUM = "";
    View products = home.findViewById(R.id.rg_product);
    // The product list loads asynchronously; waiting for the product's text means the later click
    // finds its button.
    until(() -> Views.withText(products, product) != null);

    home.findViewById(R.id.tv_parkpoint).performClick();
    ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
    RoadMonthlyParkSearchActivity search = Robolectric.buildActivity(RoadMonthlyParkSearchActivity.class, started.intent).setup().get();
    RecyclerView points = ((XRecyclerContentLayout) search.findViewById(R.id.rc_park_pot_search)).getRecyclerView();
    // The list has a header row, so 4 items are the header and three points. After searching 解放,
    // the 2 items are the header and one point, which is row 1.
    until(() -> points.getAdapter().getItemCount() == 4);
    ((EditText) search.findViewById(R.id.et_input_park_pot)).setText("解放");
    search.findViewById(R.id.tv_park_pot_search).performClick();
    until(() -> points.getAdapter().getItemCount() == 2);
    Views.row(points, 1).performClick();
    // Robolectric does not deliver an activity result by itself, so the search screen's result is
    // handed to home by hand.
    shadowOf(home).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    assertEquals("解放路", ((TextView) home.findViewById(R.id.tv_parkpoint)).getText().toString());

    home.findViewById(R.id.tv_plate).performClick();
    started = shadowOf(home).getNextStartedActivityForResult();
    SearchCarActivity car = Robolectric.buildActivity(SearchCarActivity.class, started.intent).setup().get();
    ((EditSpinner) car.findViewById(R.id.editSpinner1)).getEditText()
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    for (String key : new String[]{"浙", "A", "1", "2", "3", "4", "5"}) {
      Views.withText(keyboard.findViewById(R.id.plate_keys), key).performClick();
    }
    // One idle second passes before the tap, as in SearchCarActivityTest's confirm() for the click
    // throttle.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    car.findViewById(R.id.btn_check_input_search).performClick();
    shadowOf(home).receiveResult(started.intent, shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
    assertEquals("浙A12345", ((TextView) home.findViewById(R.id.tv_plate)).getText().toString());

    // The buy button stays off until a product is picked, even with a point and a plate already
    // set.
    assertFalse(home.findViewById(R.id.btn_buy).isEnabled());
    Views.withText(products, product).performClick();
    assertTrue(home.findViewById(R.id.btn_buy).isEnabled());
    return home;
  }

  @Test
  public void buysAPassForAPointAPlateAndAProductThatTheRecordsListOncePaid() throws Exception {
    RoadMonthlyHomeActivity home = choose("东区月卡  ￥150.00");
    ParkServer server = ParkServer.start();
    home.findViewById(R.id.btn_buy).performClick();
    MonthlyPayActivity pay = Robolectric.buildActivity(MonthlyPayActivity.class,
        shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
    assertEquals("￥150.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
    // At 150.00 the price exceeds the 25.00 balance, and Alipay is expected to be ticked; paying
    // leaves the order unpaid on the server.
    until(() -> ((CheckBox) pay.findViewById(R.id.cb_monthly_alipay)).isChecked());
    pay.findViewById(R.id.tv_pay_amount_finally).performClick();
    until(() -> server.lastOrder() != null);
    JsonObject order = server.lastOrder();
    assertEquals("0", order.get("is_pay").getAsString());
    assertEquals("P103", order.get("parkpotid").getAsString());
    assertEquals("02", order.get("plate_type").getAsString());
    assertEquals("G1", order.get("regionid").getAsString());
    // The pass is expected to end 29 days after today, so a pass bought on the 1st of a 31-day
    // month ends on the 30th.
    assertEquals(LocalDate.now().plusDays(29).toString(), order.get("valid_enddate").getAsString());

    // once paid, the zone's records list the new pass
    server.markPaid(order.get("lsh").getAsString());
    // Clearing the launches made so far lets getNextStartedActivity return the records screen
    // rather than an earlier screen.
    shadowOf(home).clearNextStartedActivities();
    home.findViewById(R.id.tv_record).performClick();
    RoadMonthlyRecordActivity records = Robolectric.buildActivity(RoadMonthlyRecordActivity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    ViewPager pager = records.findViewById(R.id.vp_monthly);
    RecyclerView list = ((MonthlyPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_monthly_record);
    // The records list now holds 2 rows, and row 1 is the newly paid pass at 解放路.
    until(() -> list.getAdapter().getItemCount() == 2);
    assertEquals("解放路", ((TextView) Views.row(list, 1).findViewById(R.id.tv_record_parkpot)).getText().toString());
  }
}
