/*
 * Tests the menu editor, which shows the home menus and the other services held in MenuStore.
 * Before each test, the store gets three home menus and two others, and the test waits for the
 * vehicle cache to hold two vehicles. After each test, the controller is torn down. Rows are found
 * by their visible text. In edit mode, tapping a row's badge moves that menu between the home list
 * and the rest, and finishing saves the order to the server.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.MenuItem;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyHomeActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bus.BusHolder;
import app.bus.EventMessage;
import cache.VehicleCache;
import menu.MenuStore;
import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.TestServer;
import testsupport.Views;
import util.JsonUtil;
import util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MenuEditActivityTest {
  private ParkServer server;
  private ActivityController<MenuEditActivity> controller;
  private MenuEditActivity activity;

  /**
   * Builds a shown item of one group from JSON, so items differ only in id and name.
   */
  private static MenuItem menu(long id, String name) {
    return JsonUtil.fromJson("{\"itemId\":" + id + ",\"name\":\"" + name
        + "\",\"group\":\"home_hd\",\"isshow\":\"1\",\"menutype\":\"1\"}", MenuItem.class);
  }

  @Before
  public void open() throws Exception {
    server = TestServer.start();
    TestServer.signIn("13800000001");
    MenuStore.setHomeMenus(Arrays.asList(menu(1, "我的钱包"), menu(7, "账单"), menu(9, "车辆管理")));
    MenuStore.setMoreMenus(Arrays.asList(menu(2, "停车券"), menu(4, "包月")));
    controller = Robolectric.buildActivity(MenuEditActivity.class).setup();
    activity = controller.get();
    // Vehicles load asynchronously and are later passed to the monthly screen, so setup waits for
    // both.
    TestServer.until(() -> VehicleCache.VehicleCacheStore.getCount(activity) == 2);
  }

  @After
  public void close() {
    controller.pause().stop().destroy();
  }

  /** The view showing this text, once the lists are laid out. */
  private View find(String text) {
    // Idling first lets the lists bind their rows, so a text just moved by an edit can be found.
    shadowOf(Looper.getMainLooper()).idle();
    return Views.withText(activity.getWindow().getDecorView(), text);
  }

  /** The row of the menu with this name. */
  private View row(String name) {
    // Expects the name's text view to sit directly inside the row that holds the badge.
    return (View) find(name).getParent();
  }

  private void badge(String name) {
    row(name).findViewById(R.id.tv_menu_badge).performClick();
  }

  private static String ids(List<MenuItem> menus) {
    List<Long> ids = new ArrayList<>();
    menus.forEach(menu -> ids.add(menu.getItemId()));
    return ids.toString();
  }

  @Test
  public void editingChangesTheStoredMenusAndTooFewKeepTheEditorOpen() {
    // With three home menus, fewer than seven, both back and the toolbar's home item keep the
    // editor open with the same toast. The toast is reset between them so the second check sees a
    // fresh one.
    activity.onBackPressed();
    assertEquals("首页的菜单少于7个，请您继续编辑!", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    ShadowToast.reset();
    activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertEquals("首页的菜单少于7个，请您继续编辑!", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    assertTrue(find("首页显示") != null && find("全部服务") != null);

    // A service's badge appends it to the home list, and a home menu's badge moves it to the end
    // of the others. Here 2 moves up, giving [1, 7, 9, 2]; then 7 moves down, giving [4, 7].
    find("编辑").performClick();
    assertEquals("编辑首页菜单", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    badge("停车券");
    assertEquals("[1, 7, 9, 2]", ids(MenuStore.getHomeMenus()));
    assertEquals("[4]", ids(MenuStore.getAllMenus()));
    badge("账单");
    assertEquals("[1, 9, 2]", ids(MenuStore.getHomeMenus()));
    assertEquals("[4, 7]", ids(MenuStore.getAllMenus()));
    // Moving 4 too gives home [1, 9, 2, 4] and others [7]. The saved list is the home ids followed
    // by the rest, so it starts 1,9,2,4,7.
    badge("包月");
    find("完成").performClick();
    TestServer.until(() -> server.snapshot("appMenus").toString().startsWith("[1,9,2,4,7,"));
    TestServer.until(() -> Dialogs.find("设置成功!") != null);
    assertFalse(Dialogs.loading());
    // After the save succeeds, back closes the editor even though the home list holds only four
    // menus.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void menusOpenTheirScreensAndMonthlyAsksTheAgreementOnce() {
    // The wallet row opens RechargeActivity.
    row("我的钱包").performClick();
    assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // The first monthly tap asks for agreement. Agreeing stores 1 under BY and opens the monthly
    // screen with the city code and both cached vehicles.
    row("包月").performClick();
    Dialogs.click("同意");
    assertEquals(1, PreferenceUtils.getInt("BY", 0));
    Intent monthly = shadowOf(activity).getNextStartedActivity();
    assertEquals(MonthlyHomeActivity.class.getName(), monthly.getComponent().getClassName());
    assertEquals("420102", monthly.getStringExtra("citycode"));
    assertEquals(2, ((List<?>) monthly.getSerializableExtra("vehicles")).size());

    // With BY already stored, the second tap opens the monthly screen without a showing dialog.
    row("包月").performClick();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(MonthlyHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void event266ReloadsTheVehicles() {
    // After the cache is cleared, event 266 must reload it to two vehicles.
    VehicleCache.clear(activity);
    BusHolder.getInstance().post(new EventMessage<>(266));
    TestServer.until(() -> VehicleCache.VehicleCacheStore.getCount(activity) == 2);
  }
}
