/*
 * Drives MainActivity's home tab against TestServer accounts under Robolectric. Each test signs in
 * as a given mobile number, whose server data decides the car cards, dialogs and menus shown. It
 * then taps through views and asserts on texts, started intents, dialogs and server snapshots.
 * Helpers find a banner's inner list, the showing dialog that contains a text, that dialog's
 * buttons, and the next started activity. Each helper waits through TestServer.until for
 * asynchronous loading to finish. The @After method removes the location property one test sets,
 * so later tests start without it.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.getui.DemoIntentService;
import com.zenvetia.xdpark.ui.activity.bill.BillActivity;
import com.zenvetia.xdpark.ui.activity.car.AddCarActivity;
import com.zenvetia.xdpark.ui.activity.car.CarManagerActivity;
import com.zenvetia.xdpark.ui.activity.car.PayParkingActivity;
import com.zenvetia.xdpark.ui.activity.car.PayTaxActivity;
import com.zenvetia.xdpark.ui.activity.coupon.ParkingTicketActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.LoginManagerActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MenuEditActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.NoticeActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;
import com.zenvetia.xdpark.ui.activity.information.InformationDetailActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.FragmentHomeLayoutBinding;
import app.parking.AppConfig;
import parkserver.ParkServer;
import testsupport.MainScreen;
import testsupport.TestServer;
import testsupport.Views;
import util.DateUtils;
import util.PreferenceUtils;
import viewmodel.AppealCancellationViewModel;

/** The home tab as MainActivity shows it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
  private MainActivity main;
  private View root;
  private FragmentHomeLayoutBinding binding;
  private ParkServer server;

  @After
  public void noFix() {
    System.clearProperty(LocationClient.FIX_PROPERTY);
  }

  /**
   * Shows page 0 of the main pager, the home tab, and keeps its binding and root view for the
   * lookups below; server gives the tests snapshots of the data the app writes.
   */
  private void open(String mobile) throws Exception {
    main = MainScreen.open(mobile);
    server = ParkServer.start();
    binding = (FragmentHomeLayoutBinding) ((HomeFragment) MainScreen.show(main, 0)).getBinding();
    root = binding.getRoot();
  }

  /** The list inside a banner (a ViewPager2 over a RecyclerView), once it holds this many slides. */
  private RecyclerView slides(int bannerId, int count) {
    // Takes the banner's first child and then that child's first child. The wait is needed because
    // slides arrive asynchronously; for example, slides(R.id.banner_view, 2) returns once both car
    // cards are bound.
    RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) root.findViewById(bannerId)).getChildAt(0)).getChildAt(0);
    TestServer.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    return list;
  }

  private String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** The shown dialog with this text (latest first), once there is one. */
  private static Dialog shown(String text) {
    TestServer.until(() -> dialog(text) != null);
    return dialog(text);
  }

  /** The shown dialog with this text (latest first). */
  private static Dialog dialog(String text) {
    // Walking from the end picks the most recent dialog when several contain the same text.
    // Dismissed dialogs stay in Robolectric's shown list, so isShowing filters them out, which is
    // what lets assertNull(dialog(...)) detect a dismissed progress dialog.
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i).isShowing() && Views.withText(shown.get(i).getWindow().getDecorView(), text) != null) {
        return shown.get(i);
      }
    }
    return null;
  }

  private static void tap(String dialogText, String button) {
    // Finds the button by its text inside the dialog's decor view, after waiting for the dialog to
    // show; for example, tap("确认", "取消") presses 取消 in the dialog that contains 确认.
    Views.withText(shown(dialogText).getWindow().getDecorView(), button).performClick();
  }

  /** Taps the confirm button (the second of the last row; its text is blank) of the dialog with this text. */
  private static void confirm(String text) {
    button(text, 1);
  }

  /** Taps the button at this index of the last row (0 cancel, 1 confirm) of the dialog with this text. */
  private static void button(String text, int index) {
    // Takes the first child of the dialog's content view as its layout and that layout's last
    // child as the button row, so this works only for dialogs whose buttons sit in the last row.
    ViewGroup content = (ViewGroup) ((ViewGroup) shown(text).findViewById(android.R.id.content)).getChildAt(0);
    ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(index).performClick();
  }

  /** The next screen the app starts, once it does. */
  private Intent next() {
    // A one-element array lets the lambda keep the intent it polled, because a captured local must
    // be effectively final. Each call consumes one started intent, so next() calls must follow the
    // order of the taps.
    Intent[] next = new Intent[1];
    TestServer.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
    return next[0];
  }

  private static int drawable(ImageView view, boolean background) {
    // Reads the resource id the drawable was created from, as recorded by Robolectric's shadow, so
    // icons are compared by resource rather than by bitmap.
    return shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void theCarsShowTheirStaysThatTickRefreshAutoPayOnAndOffAndPayTheirFees() throws Exception {
    // Account 13800000001 has two parked cars, a roadside stay and one in an underground lot,
    // which give the two cards checked here.
    open("13800000001");
    RecyclerView cards = slides(R.id.banner_view, 2);
    View road = Views.row(cards, 0);
    assertEquals("浙A12345", text(road, R.id.tv_plate_no));
    assertEquals("沿江大道路内停车点 已停1小时35分钟", text(road, R.id.tv_park_state));
    assertEquals("待缴 4.00 元", text(road, R.id.tv_park_fee));
    assertEquals("江滩地下停车场 已停2小时10分钟", text(Views.row(cards, 1), R.id.tv_park_state));
    // the unpaid stays (1 in a lot, 2 at the roadside) on the orders tab (event 366)
    TextView badge = (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.one_bottom_layout)).getChildAt(1)).getChildAt(1);
    // The count sits in the second child of the bottom bar's second tab; 3 is 1 lot stay plus 2
    // roadside stays.
    assertEquals("3", badge.getText().toString());
    assertNotNull(dialog(main.getString(R.string.h1)));

    // a minute's tick counts each parked car's time from its entry: here it came in two hours ago
    Field field = HomeFragment.class.getDeclaredField("vehicleList");
    field.setAccessible(true);
    Field entry = VehicleInfo.class.getDeclaredField("park_time_str");
    entry.setAccessible(true);
    // 7,200,000 ms is two hours, so after the tick the card should read 2 hours 0 minutes; the
    // entry time is written in the yyyy-MM-dd HH:mm:ss pattern.
    entry.set(((List<?>) field.get(null)).get(0), DateUtils.formatDate(new Date(System.currentTimeMillis() - 7_200_000L), "yyyy-MM-dd HH:mm:ss"));
    // Sending the minute-tick broadcast by hand starts the recount at once instead of waiting a
    // minute.
    main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
    TestServer.until(() -> text(Views.row(cards, 0), R.id.tv_park_state).endsWith("已停2小时0分钟"));
    // the tick's worker thread ends once it has counted
    TestServer.until(() -> Thread.getAllStackTraces().values().stream()
        .noneMatch(stack -> Arrays.toString(stack).contains("VehicleNotifyTask")));
    // This runs only after the tick's VehicleNotifyTask thread has ended, so the tick and the
    // refresh cannot overlap. The refresh reloads the stay from the server, and the text returns
    // to the server's 1 hour 35 minutes.
    Views.row(cards, 0).findViewById(R.id.tv_refresh_fee).performClick();
    assertNotNull(dialog("正在刷新停车费用，请稍候..."));
    TestServer.until(() -> text(Views.row(cards, 0), R.id.tv_park_state).endsWith("已停1小时35分钟"));
    assertNull(dialog("正在刷新停车费用，请稍候..."));

    ImageView autoPay = Views.row(cards, 0).findViewById(R.id.iv_auto_pay);
    autoPay.performClick();
    // Tapping the icon only asks for confirmation; the change is made after confirm, and the
    // server snapshot shows is_auto_pay stored as "1" here and later as "0".
    confirm("是否开启自动支付功能?");
    TestServer.until(autoPay::isSelected);
    assertEquals(R.drawable.autopay_on, drawable(autoPay, true));
    assertEquals("1", server.snapshot("vehicles").getAsJsonArray().get(0).getAsJsonObject().get("is_auto_pay").getAsString());
    autoPay.performClick();
    confirm("确定关闭自动支付功能？");
    TestServer.until(() -> drawable(autoPay, true) == R.drawable.rx);
    assertEquals("0", server.snapshot("vehicles").getAsJsonArray().get(0).getAsJsonObject().get("is_auto_pay").getAsString());

    // roadside: 4.00 due; lot: 11.00 less 5.00 paid and 1.00 off
    Views.row(cards, 0).findViewById(R.id.tv_pay_fee).performClick();
    Intent pay = next();
    assertEquals(PayParkingActivity.class.getName(), pay.getComponent().getClassName());
    // Amounts are in hundredths, so 4.00 becomes 400 and the lot's 11.00 − 5.00 − 1.00 = 5.00
    // becomes 500. park_type is 1 for the roadside card and 2 for the lot card.
    assertEquals(400, pay.getIntExtra("amount", 0));
    assertEquals(1, pay.getIntExtra("park_type", 0));
    Views.row(cards, 1).findViewById(R.id.tv_pay_fee).performClick();
    pay = next();
    assertEquals(500, pay.getIntExtra("amount", 0));
    assertEquals(2, pay.getIntExtra("park_type", 0));
  }

  @Test
  public void withoutCarsTheCardAddsOneAndTheFingerprintOfferAndArrearsWarningShowAsTheUserStands() throws Exception {
    // Account 13800000002 has no car, so the banner holds a single empty card; its add button
    // opens AddCarActivity with from set to 1.
    open("13800000002");
    View empty = Views.row(slides(R.id.banner_view, 1), 0);
    assertEquals("您还没有绑定车辆", text(empty, R.id.tv_card_tip));
    empty.findViewById(R.id.tv_card_add).performClick();
    Intent add = next();
    assertEquals(AddCarActivity.class.getName(), add.getComponent().getClassName());
    assertEquals(1, add.getIntExtra("from", 0));

    // the offer comes once the location-permission question is answered
    assertNull(dialog("开启指纹/刷脸登录"));
    // Answers the question with 取消. Confirming the offer that follows opens LoginManagerActivity,
    // and that start is consumed before the warning is confirmed.
    tap("确认", "取消");
    confirm("开启指纹/刷脸登录");
    assertEquals(LoginManagerActivity.class.getName(), next().getComponent().getClassName());
    // one unpaid roadside stay: the warning leads to the orders tab
    confirm(main.getString(R.string.h1));
    // Confirming the warning switches the main pager to page 1.
    assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());
  }

  @Test
  public void withoutCarsOrAStoredLoginWayTheAddCarOfferShows() throws Exception {
    // Built by hand rather than through open(), because the loginWay_13800000002 preference has to
    // be emptied before MainActivity is created. With it empty and no car, the dialog with
    // R.string.gs shows.
    TestServer.start();
    TestServer.signIn("13800000002");
    PreferenceUtils.putString("loginWay_13800000002", "");
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainScreen.show(main, 0);
    assertNotNull(shown(main.getString(R.string.gs)));
  }

  @Test
  public void theMenuGridOpensItsScreensAndTheMonthlyItemAsksTheAgreementFirst() throws Exception {
    // Account 13800000003 has no car and a running promotion. The invitation shows only after the
    // permission question and the fingerprint offer are both declined; button index 0 is cancel.
    open("13800000003");
    slides(R.id.banner_view, 1);
    // once the location-permission question is answered and the fingerprint offer declined, the
    // running promotion invites the user
    tap("确认", "取消");
    button("开启指纹/刷脸登录", 0);
    tap("活动邀请", "立即参加");
    // Joining is recorded on the server, whose activities snapshot then contains the mobile
    // number.
    TestServer.until(() -> server.snapshot("activities").toString().contains("13800000003"));
    RecyclerView menu = root.findViewById(R.id.home_menu_rv);
    TestServer.until(() -> menu.getAdapter().getItemCount() == 10);
    assertNotNull(Views.withText(Views.row(menu, 0), "我的钱包"));
    // The indexes match the ten menu rows. null marks rows that start no activity, and these are
    // checked after the loop: row 3 asks for the agreement, row 5 switches to page 2 of the main
    // pager, and row 7 shows the not-yet-open dialog.
    Class<?>[] screens = {RechargeActivity.class, ParkingTicketActivity.class, PayTaxActivity.class, null,
        RoadMonthlyHomeActivity.class, null, BillActivity.class, null, CarManagerActivity.class, MenuEditActivity.class};
    for (int i = 0; i < screens.length; i++) {
      if (screens[i] != null) {
        Views.row(menu, i).performClick();
        assertEquals(screens[i].getName(), next().getComponent().getClassName());
      }
    }
    Views.row(menu, 7).performClick();
    assertNotNull(dialog("此功能暂未开放!"));
    Views.row(menu, 5).performClick();
    assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());

    // 包月: the agreement (its page behind the link) first; agreed, without a car the user is asked to add one
    Views.row(menu, 3).performClick();
    // The dialog is found by its link text and the same text is pressed, so this taps the link
    // inside the agreement dialog.
    tap("《》", "《》");
    Intent agreement = next();
    assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
    // built at start, the page's address points at the running server
    assertEquals(AppConfig.getBaseUrl() + "/monthlyAgreement", agreement.getStringExtra("url"));
    // For a user without cars, agreeing leads to the add-car question, and confirming that
    // question opens AddCarActivity.
    confirm("《》");
    confirm(main.getString(R.string.gt));
    assertEquals(AddCarActivity.class.getName(), next().getComponent().getClassName());
    // The second tap goes straight to the add-car question without the agreement dialog, so the
    // agreement is remembered once accepted.
    Views.row(menu, 3).performClick();
    assertNull(dialog("《》"));
    assertNotNull(dialog(main.getString(R.string.gt)));
  }

  @Test
  public void theMoreItemOpensTheEditorThatAddsAServiceMenuAndOffersARemovedOneAgain() throws Exception {
    open("13800000001");
    RecyclerView menu = root.findViewById(R.id.home_menu_rv);
    TestServer.until(() -> menu.getAdapter().getItemCount() == 10);
    // Row 9, the last of the ten, opens the editor; the editor is built from that intent and
    // driven directly.
    Views.row(menu, 9).performClick();
    ActivityController<MenuEditActivity> editor = Robolectric.buildActivity(MenuEditActivity.class, next()).setup();
    View screen = editor.get().getWindow().getDecorView();
    // The all-services section is the grandparent of its header text, and the checks below look
    // only inside it.
    View all = (View) Views.withText(screen, "全部服务").getParent().getParent();
    // In edit mode, tapping 停车订单's badge adds it to the user's menu and takes it out of all
    // services. Tapping 账单's badge removes it from the menu and returns it to all services.
    Views.withText(screen, "编辑").performClick();
    ((View) Views.withText(screen, "停车订单").getParent()).findViewById(R.id.tv_menu_badge).performClick();
    ((View) Views.withText(screen, "账单").getParent()).findViewById(R.id.tv_menu_badge).performClick();
    // Idles the main looper so any list updates posted by the taps have run before the asserts.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(Views.withText(all, "停车订单"));
    assertNotNull(Views.withText(all, "账单"));
    Views.withText(screen, "完成").performClick();
    // 完成 saves the new menu to the server, and the wait lasts until the stored id list matches.
    TestServer.until(() -> server.snapshot("appMenus").toString().equals("[1,2,3,4,5,6,8,9,10,11,12,13,14,7]"));
    editor.get().onBackPressed();
    // The editor goes through pause, stop and destroy. Afterwards the home menu shows 停车订单 at row
    // 8 and no longer shows 账单 at row 6.
    editor.pause().stop().destroy();
    TestServer.until(() -> Views.withText(Views.row(menu, 8), "停车订单") != null);
    assertNull(Views.withText(Views.row(menu, 6), "账单"));
  }

  @Test
  public void aFixLoadsTheDistrictsBannerAndTheNewsAMessageMarksTheIconAndAPullReloads() throws Exception {
    // Sets a position in 江岸区, which the home tab shows as the district and uses to load that
    // district's banner.
    System.setProperty(LocationClient.FIX_PROPERTY, "30.6010,114.3125,武汉市,218,江岸区,沿江大道188号");
    open("13800000001");
    RecyclerView banner = slides(R.id.bv_activities, 2);
    assertEquals("江岸区", binding.tvDwcity.getText().toString());
    Views.row(banner, 0).performClick();
    Intent page = next();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    // The first banner slide opens the fees page with the district's area parameter.
    assertTrue(page.getStringExtra("url").endsWith("/feesRule?area=420102"));
    RecyclerView news = root.findViewById(R.id.rv_banner);
    TestServer.until(() -> news.getAdapter().getItemCount() == 5);
    Views.row(news, 1).performClick();
    assertEquals(InformationDetailActivity.class.getName(), next().getComponent().getClassName());
    binding.homeContentMain.llRightCkqb.performClick();
    // The news section's link switches the main pager to page 3; showing page 0 again brings the
    // home tab back.
    assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());
    MainScreen.show(main, 0);
    // the promotion's float opens its page
    main.findViewById(R.id.o7).performClick();
    // The page address carries the activity id and the signed-in mobile number.
    assertTrue(next().getStringExtra("url").endsWith("/activity?id=8003&phone=13800000001"));

    assertEquals(R.drawable.ru, drawable(binding.ivToolbarRightMsg, false));
    // A type 1 payload delivered through DemoIntentService switches the toolbar message icon from
    // R.drawable.ru to R.drawable.rv; tapping the icon then opens NoticeActivity.
    GTTransmitMessage message = new GTTransmitMessage();
    message.setPayload("{\"type\":1,\"title\":\"停车提醒\",\"text\":\"您的车辆已入场\"}".getBytes(StandardCharsets.UTF_8));
    new DemoIntentService().onReceiveMessageData(main, message);
    TestServer.until(() -> drawable(binding.ivToolbarRightMsg, false) == R.drawable.rv);
    binding.ivToolbarRightMsg.performClick();
    assertEquals(NoticeActivity.class.getName(), next().getComponent().getClassName());

    // auto-pay turned on elsewhere shows after a pull
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", "13800000001");
    params.put("plate_no", "浙A12345");
    params.put("is_auto_pay", "1");
    // The change is written to the server outside the home tab, so the card keeps auto-pay
    // unselected until a pull reloads the cars.
    TestServer.await(new AppealCancellationViewModel(RuntimeEnvironment.getApplication()).updateAutoPay(params));
    RecyclerView cards = slides(R.id.banner_view, 2);
    assertFalse(Views.row(cards, 0).findViewById(R.id.iv_auto_pay).isSelected());
    binding.refreshLayout.autoRefresh();
    TestServer.until(() -> Views.row(cards, 0).findViewById(R.id.iv_auto_pay).isSelected());
    // Waiting for the refresh to stop keeps the test from ending while the pull is still running.
    TestServer.until(() -> !binding.refreshLayout.isRefreshing());
  }
}
