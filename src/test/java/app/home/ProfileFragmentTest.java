/*
 * Robolectric tests for the profile tab (tab 4 of the main screen) against the local test server.
 * The signed-in user starts at 25.00, shown as 20.00 in the normal wallet and 5.00 in the activity
 * wallet. Each spend() call lowers that by 5.00 on the server. The tests then make the tab reload
 * in three ways and wait for the new figure: returning from another screen, a pull to refresh, and
 * a tab switch. The last test also taps every entry and checks the screen it starts.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvetia.xdpark.ui.activity.bill.BillActivity;
import com.zenvetia.xdpark.ui.activity.car.CarManagerActivity;
import com.zenvetia.xdpark.ui.activity.coupon.ParkingTicketActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.AboutActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MyMonthlyCardActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.SettingActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.UserProfileActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;
import com.zenvetia.xdpark.ui.activity.myfeedback.MyFeedBackActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.parking.AppConfig;
import cache.VehicleCache;
import databinding.FragmentMyLayoutBinding;
import testsupport.Dialogs;
import testsupport.MainScreen;
import testsupport.TestServer;
import viewmodel.AppealCancellationViewModel;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
  /**
   * Set by open(), or partly by a test itself, and read by the wait lambdas, which run after the
   * fields are assigned.
   */
  private MainActivity host;
  private ProfileFragment fragment;
  private FragmentMyLayoutBinding binding;

  /**
   * Signs in with the number through MainScreen.open and shows tab 4; call it before touching
   * binding.
   */
  private void open() throws Exception {
    host = MainScreen.open("13800000001");
    fragment = MainScreen.show(host, 4);
    binding = (FragmentMyLayoutBinding) fragment.getBinding();
  }

  /** Pays 5.00 from the user's balance, so the server's figures change. */
  private static void spend() {
    // Order parameters for createPayOrder: "500" is the 5.00 that each call takes off the balance
    // (25.00 → 20.00 → 15.00).
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", "13800000001");
    params.put("payment", "500");
    params.put("paymode", "1");
    // await blocks until the server has taken the order, so the next reload already sees the lower
    // figure.
    TestServer.await(new AppealCancellationViewModel(RuntimeEnvironment.getApplication()).createPayOrder(params));
  }

  @Test
  public void aReturnFromAnotherScreenReloadsTheBalance() throws Exception {
    // This test builds MainActivity itself instead of calling open(), because it needs the
    // controller to drive the lifecycle.
    TestServer.start();
    TestServer.signIn("13800000001");
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Spent before the tab is first shown, so its first load must read 20.00, not 25.00.
    spend();
    binding = (FragmentMyLayoutBinding) ((ProfileFragment) MainScreen.show(controller.get(), 4)).getBinding();
    TestServer.until(() -> binding.tvBalanceValue.getText().toString().equals("20.00"));
    // The second spend makes the server hold 15.00. The tab only shows it if coming back to the
    // screen triggers a reload.
    spend();
    binding.tvGocz.performClick();
    // Stands in for leaving for the recharge screen and coming back: resume is what must reload
    // the balance.
    controller.pause().stop().restart().resume();
    TestServer.until(() -> binding.tvBalanceValue.getText().toString().equals("15.00"));
  }

  @Test
  public void showsTheUserAndCarsReloadsAndOpensEachEntry() throws Exception {
    open();
    assertEquals("138****0001", binding.tvPhoneNumber.getText().toString());
    assertEquals("25.00", binding.tvBalanceValue.getText().toString());
    assertEquals("普通钱包 20.00", binding.tvNormalWallet.getText().toString());
    assertEquals("活动钱包 5.00", binding.tvActivityWallet.getText().toString());
    // Cars load into VehicleCache asynchronously, so the test waits for both before reading the
    // first plate.
    TestServer.until(() -> VehicleCache.VehicleCacheStore.getCount(host) == 2);
    assertEquals("浙A12345", VehicleCache.VehicleCacheStore.load(host).get(0).getPlate_no());

    spend();
    // SwipeRefreshLayout has no public getter for its listener, so the private mListener field is
    // read by reflection and onRefresh is called as a pull would.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    binding.swipeRefresh.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.swipeRefresh)).onRefresh();
    // 25.00 minus one spend gives 20.00, and the activity wallet shows 0.00. After the reload the
    // refreshing spinner must also be cleared.
    TestServer.until(() -> binding.tvBalanceValue.getText().toString().equals("20.00"));
    assertEquals("活动钱包 0.00", binding.tvActivityWallet.getText().toString());
    assertFalse(binding.swipeRefresh.isRefreshing());
    spend();
    // Switching to tab 0 and back to 4 must reload: after the third spend the balance is 15.00.
    MainScreen.show(host, 0);
    MainScreen.show(host, 4);
    TestServer.until(() -> binding.tvBalanceValue.getText().toString().equals("15.00"));

    // entries and screens are parallel arrays: entries[i] must start screens[i], so their order
    // must match.
    View[] entries = {binding.tvGocz, binding.rlCoupon, binding.rlMonthCard, binding.tvBangding, binding.tvRecord,
        binding.tvYijianFankui, binding.tvHelp, binding.tvAboutUs, binding.tvSetting, binding.ivHeader};
    Class<?>[] screens = {RechargeActivity.class, ParkingTicketActivity.class, MyMonthlyCardActivity.class,
        CarManagerActivity.class, BillActivity.class, MyFeedBackActivity.class, WebViewActivity.class,
        AboutActivity.class, SettingActivity.class, UserProfileActivity.class};
    for (int i = 0; i < entries.length; i++) {
      entries[i].performClick();
      Intent intent = shadowOf(host).getNextStartedActivity();
      assertEquals(screens[i].getName(), intent.getComponent().getClassName());
      // resolveActivity checks that the started screen is declared, and setup() checks that it
      // opens with the intent it was given.
      assertNotNull(host.getPackageManager().resolveActivity(intent, 0));
      Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent).setup();
    }
    // entries[6] is tvHelp. Its url extra is AppConfig.DEFAULT_HELP followed by "?&rtrt=" and more
    // text.
    entries[6].performClick();
    assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("url").startsWith(AppConfig.DEFAULT_HELP + "?&rtrt="));
    // The invoice entry starts no screen; it shows a dialog saying the function is not open yet.
    binding.tvFapiao.performClick();
    assertNotNull(Dialogs.find("此功能暂未开放!"));
  }
}
