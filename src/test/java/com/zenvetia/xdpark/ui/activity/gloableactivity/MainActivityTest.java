/*
 * Exercises the main tab screen. The tests cover launcher routing with and without a session, tab
 * selection by click and by bus events, and the badge on the second tab. They also cover back
 * twice to exit, and push payloads that arrive while a main screen is alive or after all have
 * closed. Pushes are JSON wrapped in a GTTransmitMessage and handed to
 * DemoIntentService.onReceiveMessageData. Their dialogs and notifications appear only after a
 * delay, so the tests advance the main looper and check both just before and just after it. The
 * last test covers the stored theme and the update offer.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.getui.DemoIntentService;
import com.zenvetia.xdpark.net.bean.VersionInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.bus.BusHolder;
import app.bus.EventMessage;
import app.home.HomeFragment;
import app.home.InformationFragment;
import app.home.OrderFragment;
import app.home.ParkMapFragment;
import app.home.ProfileFragment;
import testsupport.Dialogs;
import testsupport.TestServer;
import util.JsonUtil;
import util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Indexed like the pager and the bottom bar: page i must hold an instance of TABS[i].
   */
  private static final Class<?>[] TABS = {HomeFragment.class, OrderFragment.class, ParkMapFragment.class,
      InformationFragment.class, ProfileFragment.class};

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  /** Starts the app as the home screen does: the manifest's launcher activity. */
  static Activity launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The launcher is looked up from the manifest rather than named, so the test follows whichever
    // activity is declared as the entry point.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    // Idling runs anything posted during setup before the caller inspects the result.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static TextView tab(MainActivity main, int index) {
    // Each child of the bottom layout is one tab; child 0 is its label and child 1 its badge, as
    // the badge check relies on.
    return (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.one_bottom_layout)).getChildAt(index)).getChildAt(0);
  }

  /**
   * A tab counts as selected only when the pager page, the activity's own index, the label's
   * selected state and the current fragment's class all agree.
   */
  private static void assertTab(MainActivity main, int index) {
    assertEquals(index, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());
    assertEquals(index, main.getSelectedTab());
    assertTrue(tab(main, index).isSelected());
    assertTrue(TABS[index].isInstance(main.getCurrentFragment()));
  }

  private static void push(MainActivity main, String json) {
    GTTransmitMessage message = new GTTransmitMessage();
    message.setPayload(json.getBytes(StandardCharsets.UTF_8));
    // The service is created directly and given the main activity as its context.
    new DemoIntentService().onReceiveMessageData(main, message);
  }

  @Test
  public void theLauncherOpensLoginWithoutASessionAndTheHomeTabWithOne() throws Exception {
    Activity first = launch();
    // Without a session, the launcher starts LoginActivity, which opens on the number step.
    Intent login = shadowOf(first).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    assertEquals("下一步", ((TextView) screen.findViewById(R.id.bt_next)).getText().toString());

    // Clearing the recorded starts makes the null check below apply only to the second launch.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    TestServer.signIn("13800000001");
    MainActivity main = (MainActivity) launch();
    assertNull(shadowOf(main).getNextStartedActivity());
    assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());
    HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof HomeFragment).findFirst().get();
    // The home fragment must be resumed and marked visible, not merely created by the pager.
    assertTrue(home.isResumed() && home.getUserVisibleHint());
    assertNotNull(XdParkApp.getInstance().getLocationHelper());
  }

  @Test
  public void tabsEventsBadgeAndBackTwice() throws Exception {
    TestServer.signIn("13800000001");
    MainActivity main = (MainActivity) launch();
    // Clicking from the last tab down to the first makes every click a real change of tab.
    for (int i = 4; i >= 0; i--) {
      tab(main, i).performClick();
      assertTab(main, i);
    }
    // Each posted event must select the next tab in turn: 1, then 2, then 3.
    int[] events = {10010, 10032, 10009};
    for (int i = 0; i < 3; i++) {
      BusHolder.getInstance().post(new EventMessage<>(events[i]));
      assertTab(main, i + 1);
    }
    // An event carrying 2 shows "2" on the badge beside the second tab's label.
    BusHolder.getInstance().post(new EventMessage<>(366, 2));
    TextView badge = (TextView) ((ViewGroup) tab(main, 1).getParent()).getChildAt(1);
    assertTrue("2".contentEquals(badge.getText()) && badge.isShown());

    // The first back only shows a toast and keeps the screen; the second finishes it, seen after
    // 300 ms of idling.
    main.onBackPressed();
    assertEquals(main.getString(R.string.gp), ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    idle(300);
    assertTrue(main.isFinishing());
  }

  @Test
  public void pushMessagesOfferPaymentOrPostANotification() throws Exception {
    TestServer.signIn("13800000001");
    MainActivity main = (MainActivity) launch();
    // Message 17 with no pending item is sent first to show it is ignored, so only the push below
    // produces the dialog.
    MainActivity.mHandler.sendEmptyMessage(17); // with no item it shows nothing
    push(main, "{\"type\":17,\"title\":\"停车欠费\",\"text\":\"您有一笔停车费未缴\"}");
    // The dialog appears between 900 and 1100 ms after the push; tapping its pay button moves to
    // tab 1.
    idle(900);
    assertNull(Dialogs.find("去缴费"));
    idle(200);
    assertNotNull(Dialogs.find("您有一笔停车费未缴"));
    Dialogs.click("去缴费");
    assertTab(main, 1);

    // This payload type becomes a system notification, not a dialog, between 2900 and 3100 ms
    // after the push.
    push(main, "{\"type\":10,\"title\":\"系统公告\",\"text\":\"春节停车免费\"}");
    NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    idle(2900);
    assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    idle(200);
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("春节停车免费", notification.extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void aPushAfterTheMainScreenClosedIsANotificationThatOpensTheOrdersTab() throws Exception {
    TestServer.signIn("13800000001");
    Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    // Two main screens share one launch intent. Destroying the older one first checks that the
    // newer one still gets the push as a dialog.
    ActivityController<MainActivity> older = Robolectric.buildActivity(MainActivity.class, launch).setup();
    ActivityController<MainActivity> newer = Robolectric.buildActivity(MainActivity.class, launch).setup();
    MainActivity main = newer.get();
    older.pause().stop().destroy();
    push(main, "{\"type\":16,\"title\":\"欠费提醒\",\"text\":\"您有一笔停车费未缴\"}");
    idle(1100);
    assertNotNull(Dialogs.find("您有一笔停车费未缴"));
    // Reset so the later null check sees only dialogs shown after this point.
    ShadowDialog.reset();

    main.onBackPressed();
    main.onBackPressed();
    idle(300);
    assertTrue(main.isFinishing());
    // With both screens destroyed, the same push posts a notification carrying the payload's title
    // and text instead of a dialog.
    newer.pause().stop().destroy();
    push(main, "{\"type\":16,\"title\":\"欠费提醒\",\"text\":\"您有一笔停车费未缴\"}");
    idle(1100);
    assertNull(ShadowDialog.getLatestDialog());
    NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("欠费提醒", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("您有一笔停车费未缴", notification.extras.getString(Notification.EXTRA_TEXT));
    // A main screen built from the notification's saved intent opens on tab 1.
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
    assertEquals(1, ((ViewPager) opened.findViewById(R.id.vp_home_pager)).getCurrentItem());
    assertTrue(tab(opened, 1).isSelected());
  }

  @Test
  public void aStoredThemeSwitchesMenuAndSkinAndEvent268OffersTheUpdate() {
    TestServer.signIn("13800000001");
    // A stored theme_color of 3 selects the green skin and label colour; frompage marks the screen
    // as opened from login.
    PreferenceUtils.putString("THEMEJSON", "{\"theme_color\":\"3\"}");
    Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra("frompage", LoginActivity.class.getName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, fromLogin).setup().get();
    assertEquals("greenskin", main.getSkinPath());
    assertEquals(0xFF43A047, tab(main, 0).getCurrentTextColor());

    // Event 268 carrying version info shows the update dialog with the version in its title and an
    // update button.
    BusHolder.getInstance().post(new EventMessage<>(268, JsonUtil.fromJson(
        "{\"version\":\"2.0\",\"url\":\"http://127.0.0.1/a.apk\",\"filesize\":\"12.6MB\"}", VersionInfoResponse.class)));
    assertNotNull(Dialogs.find("发现新版本 2.0"));
    assertNotNull(Dialogs.find("立即更新"));
  }
}
