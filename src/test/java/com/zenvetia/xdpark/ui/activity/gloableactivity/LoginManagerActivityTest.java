/*
 * Checks the login-way settings screen. It reads the signed-in user's password and fingerprint
 * settings from the test server, toggles fingerprint login on and off, and opens the password
 * screen in a mode that depends on whether a password exists. A change the server refuses ends the
 * session. The last test drives a SwipeBackLayout with raw touch events: a drag moves the content
 * and fades the shadow, a release past a threshold closes the screen, and a screen that turns
 * swiping off ignores the gesture. FingerManager's static flags are reset after each test.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.codersun.fingerprintcompat.FingerManager;
import com.ut.device.UTDevice;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.widget.SwipeBackLayout;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import testsupport.Dialogs;
import testsupport.TestServer;
import util.PreferenceUtils;
import viewmodel.AppealCancellationViewModel;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerActivityTest {

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @After
  public void tearDown() {
    FingerManager.deviceSupport = FingerManager.SupportResult.DEVICE_UNSUPPORTED;
    FingerManager.deviceMatch = false;
  }

  private static LoginManagerActivity open() {
    return Robolectric.buildActivity(LoginManagerActivity.class).setup().get();
  }

  /** Taps after the click throttle's window has passed. */
  private static void tap(View view) {
    // One second of fake time clears the click throttle; unlike the login tests, this tap does not
    // require the view to be fully on screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.performClick();
  }

  /**
   * Reads the fingerprint flag straight from the server for this number and this device's id, so
   * the check does not depend on what the screen shows.
   */
  private static String fingerprintOnServer(String mobile) {
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", mobile);
    params.put("equipmentid", UTDevice.getUtdid(RuntimeEnvironment.getApplication()));
    return ((LoginWayResponse) TestServer.await(new AppealCancellationViewModel(RuntimeEnvironment.getApplication())
        .queryLoginWay(params)).getData()).getLogin_fingerprint();
  }

  /** The setting's answer shows 设置成功! and leaves no loading dialog over the screen. */
  private static void assertSetAndNotLoading() {
    assertNotNull(Dialogs.find("设置成功!"));
    assertFalse(Dialogs.loading());
  }

  @Test
  public void showsAndChangesTheLoginWaysTheServerHolds() {
    TestServer.signIn("13800000001");
    LoginManagerActivity activity = open();
    TextView password = activity.findViewById(R.id.tv_operation_pass_word);
    ImageView finger = activity.findViewById(R.id.iv_fingerlogin);
    // The password label changing is how the test knows the server's answer has arrived; the
    // fingerprint switch starts off.
    TestServer.until(() -> "修改登录密码".contentEquals(password.getText()));
    assertFalse(finger.isSelected());

    // With the default unsupported device, the first tap only produces the unsupported-device
    // toast.
    tap(finger);
    assertEquals("您的设备不支持指纹", ShadowToast.getTextOfLatestToast());
    FingerManager.deviceSupport = FingerManager.SupportResult.SUPPORT;
    FingerManager.deviceMatch = true;
    // Once support and a match are faked, each tap flips the switch after the server accepts it,
    // and the server flag follows: "1" when on, "0" when off. Each answer must leave the success
    // dialog and no loading dialog.
    tap(finger);
    TestServer.until(finger::isSelected);
    assertEquals("1", fingerprintOnServer("13800000001"));
    assertSetAndNotLoading();
    tap(finger);
    TestServer.until(() -> !finger.isSelected());
    assertEquals("0", fingerprintOnServer("13800000001"));
    assertSetAndNotLoading();

    // For a user with a password, the password row opens UpdatePasswordActivity in mode 1; the
    // activity is then built from that intent.
    tap(activity.findViewById(R.id.setting_rl_updatepassword));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(1, next.getIntExtra("mode", 0));
    Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup();

    // A user without a password sees the other label, and tapping it asks for mode 4 instead.
    TestServer.signIn("13800000002");
    LoginManagerActivity second = open();
    TextView setPassword = second.findViewById(R.id.tv_operation_pass_word);
    TestServer.until(() -> "设置登录密码".contentEquals(setPassword.getText()));
    tap(setPassword);
    assertEquals(4, shadowOf(second).getNextStartedActivity().getIntExtra("mode", 0));
  }

  @Test
  public void aChangeTheServerRefusesEndsTheSession() {
    // A number is stored without signing in, so the server refuses the fingerprint change. The
    // screen then clears the number, shows the toast and leaves the switch off.
    PreferenceUtils.putString("mobilenum", "13900000000");
    FingerManager.deviceSupport = FingerManager.SupportResult.SUPPORT;
    FingerManager.deviceMatch = true;
    LoginManagerActivity activity = open();
    tap(activity.findViewById(R.id.iv_fingerlogin));
    TestServer.until(() -> activity.getMobileNum().isEmpty());
    assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.findViewById(R.id.iv_fingerlogin).isSelected());
  }

  private static void touch(View view, int action, float x) {
    // Every event is placed 5 pixels above the view's bottom edge, so only x varies along the
    // drag; each event is recycled once dispatched.
    MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() - 5, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  @Test
  public void aDragFollowsTheFingerAndClosesPastTheThresholdUnlessTheScreenTurnsItOff() {
    TestServer.signIn("13800000001");
    LoginManagerActivity activity = open();
    // Idling lets layout finish, so the swipe layout has the width the drag distances are computed
    // from.
    shadowOf(Looper.getMainLooper()).idle();
    // The content view's first child holds the shadow view at index 0 and the SwipeBackLayout at
    // index 1.
    ViewGroup frame = (ViewGroup) activity.getContentView().getChildAt(0);
    View shadow = frame.getChildAt(0);
    SwipeBackLayout swipe = (SwipeBackLayout) frame.getChildAt(1);
    float width = swipe.getWidth();
    assertTrue(width > 0);
    touch(swipe, MotionEvent.ACTION_DOWN, 0);
    // A move to 15% of the width shifts the layout's child by the same amount, e.g. 72 px for a
    // width of 480, and the shadow reads alpha 0.5 there.
    touch(swipe, MotionEvent.ACTION_MOVE, width * 0.15f);
    assertEquals(width * 0.15f, swipe.getChildAt(0).getTranslationX(), 0.5f);
    assertEquals(0.5f, shadow.getAlpha(), 0.01f);
    assertFalse(activity.isFinishing());
    // Releasing at 40% of the width is past the closing threshold, so the activity finishes.
    touch(swipe, MotionEvent.ACTION_UP, width * 0.4f);
    assertTrue(activity.isFinishing());

    // AboutActivity turns swiping off: the same gesture, even released at 60%, leaves its root
    // untranslated and the screen open.
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View content = about.getContentView();
    touch(content, MotionEvent.ACTION_DOWN, 0);
    touch(content, MotionEvent.ACTION_MOVE, content.getWidth() * 0.2f);
    touch(content, MotionEvent.ACTION_UP, content.getWidth() * 0.6f);
    assertEquals(0f, about.getBinding().getRoot().getTranslationX(), 0f);
    assertFalse(about.isFinishing());
  }
}
