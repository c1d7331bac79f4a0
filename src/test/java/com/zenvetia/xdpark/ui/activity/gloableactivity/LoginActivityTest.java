/*
 * Drives the login screen against a test server started before each test: typing a number, ticking
 * the agreement and pressing next, then signing in by SMS code, password or fingerprint. The
 * static helpers act as a user does. They idle the main looper one second before each click so the
 * click throttle lets it through, and they insist the target is fully on screen. Each successful
 * path ends in endsOnMain, which checks the MainActivity intent and the session saved in
 * preferences, the key provider and the wallet presenter's user. FingerManager's static flags are
 * reset after every test.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.codersun.fingerprintcompat.FingerManager;
import com.ut.device.UTDevice;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.app.XdParkApp;

import org.junit.After;
import util.JsonUtil;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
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

import parkserver.ParkServer;
import testsupport.TestServer;
import util.PreferenceUtils;
import viewmodel.AppealCancellationViewModel;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  /**
   * Returned by TestServer.start; the SMS test reads from it the code issued for a number, and
   * checks that the code is gone after login.
   */
  private ParkServer server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  @After
  public void tearDown() {
    // These FingerManager flags are static, so a test that enables fingerprint support would
    // otherwise leave it enabled for later tests in the same JVM.
    FingerManager.deviceSupport = FingerManager.SupportResult.DEVICE_UNSUPPORTED;
    FingerManager.deviceMatch = false;
  }

  /** Taps the view, which must show whole on the screen, after the click throttle's window has passed. */
  static void tap(View view) {
    // One second of fake time runs pending posts and moves the clock past the throttle window, so
    // two taps in a row are not swallowed as one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // performClick would work on a hidden or clipped view, so the check fails where a real user
    // could not tap.
    assertTrue(onScreen(view));
    view.performClick();
  }

  /** Types into the field as the user does: a tap, which focuses it, then the text. */
  static void type(LoginActivity activity, int id, String text) {
    TextView field = activity.findViewById(id);
    tap(field);
    // The click alone does not move focus, so focus is requested here before the text arrives,
    // leaving the field as a touch would.
    field.requestFocus();
    field.setText(text);
  }

  /** Whether the whole view shows within the screen. */
  static boolean onScreen(View view) {
    Rect shown = new Rect();
    // getGlobalVisibleRect gives only the visible part, so a size mismatch rejects a partly
    // covered view, e.g. a 100-pixel-high button with a 60-pixel visible rect.
    return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
        && shown.height() == view.getHeight();
  }

  /**
   * Reads only the view's own visibility flag, not its parents or its position, unlike onScreen.
   */
  static boolean shown(LoginActivity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /** The login screen with the number typed and, when agree, the agreement ticked. */
  static LoginActivity enter(String mobile, boolean agree) {
    // setup runs create, start, resume and visible, so the views are laid out before the first
    // tap.
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(activity, R.id.edit_phone_number, mobile);
    if (agree) {
      tap(activity.findViewById(R.id.ll_user_agree));
    }
    // Next is tapped whether or not the agreement was ticked, so the caller checks the resulting
    // toast or step.
    tap(activity.findViewById(R.id.bt_next));
    return activity;
  }

  /** Waits for the login to open the main screen, and checks the session it saved. */
  private static void endsOnMain(LoginActivity activity, String mobile, String printerTag) {
    // The login answer arrives asynchronously, so the intent is read only once the activity is
    // finishing.
    TestServer.until(activity::isFinishing);
    Intent main = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertEquals(LoginActivity.class.getName(), main.getStringExtra("frompage"));
    // Every caller here expects the printer tag "0".
    assertEquals(printerTag, main.getStringExtra("printer_tag"));
    assertEquals(mobile, activity.getMobileNum());
    assertTrue(PreferenceUtils.getBoolean("logined", false));
    // A non-empty key shows the session key was stored as well as the logged-in flag.
    assertTrue(XdParkApp.getInstance().getKeyProvider().getKey(activity).length() > 0);
    assertEquals(mobile, XdParkApp.getInstance().getWalletPresenter().getUser().getMobilenum());
  }

  @Test
  public void nextChecksTheAgreementAndNumberThenOpensThePreferredWay() {
    // Without the agreement, next stops at the agreement toast even for a number accepted later in
    // this test.
    enter("13800000001", false);
    assertEquals("请先勾选《使用规则与停车服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
    // The same digits with a different first digit fail the number check once the agreement is
    // ticked.
    enter("23800000001", true);
    assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());

    // This number's login ways lead to the password step: the password row appears, the code row
    // stays hidden and the number field is locked.
    LoginActivity withPassword = enter("13800000001", true);
    TestServer.until(() -> shown(withPassword, R.id.ll_password));
    assertTrue(!shown(withPassword, R.id.ll_vercode) && !withPassword.findViewById(R.id.edit_phone_number).isEnabled());
    // This number gets only the code step. Its login ways are also saved under a key built from
    // the number, with a password flag of "0".
    LoginActivity smsOnly = enter("13800000002", true);
    TestServer.until(() -> shown(smsOnly, R.id.ll_vercode));
    assertTrue(!shown(smsOnly, R.id.ll_password));
    // the ways are kept for the home tab's fingerprint offer
    assertEquals("0", JsonUtil.fromJson(PreferenceUtils.getString("loginWay_13800000002", ""),
        LoginWayResponse.class).getLogin_pwd());
  }

  @Test
  public void smsLoginWithTheIssuedCodeWhileTheButtonCountsDown() {
    LoginActivity activity = enter("13800000002", true);
    TestServer.until(() -> shown(activity, R.id.ll_vercode));
    TextView send = activity.findViewById(R.id.tv_send_verify);
    tap(send);
    // The code exists on the server only after the send tap reaches it; the countdown then starts
    // at 60s or 59s depending on timing.
    TestServer.until(() -> server.verifyCode("13800000002") != null);
    TestServer.until(() -> "60s".contentEquals(send.getText()) || "59s".contentEquals(send.getText()));
    // Ten more seconds lands the label on 49s or 50s, and the button stays disabled throughout.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertTrue(send.getText().toString().matches("(49|50)s") && !send.isEnabled());

    type(activity, R.id.edit_verification_code, server.verifyCode("13800000002"));
    // back from the code step shows the number step whole; the code is typed again after next
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(onScreen(activity.findViewById(R.id.ll_input_mobile_num)));
    tap(activity.findViewById(R.id.bt_next));
    TestServer.until(() -> shown(activity, R.id.ll_vercode));
    type(activity, R.id.edit_verification_code, server.verifyCode("13800000002"));
    tap(activity.findViewById(R.id.bt_login_way));
    endsOnMain(activity, "13800000002", "0");
    // A successful login consumes the issued code on the server.
    assertNull(server.verifyCode("13800000002"));
  }

  @Test
  public void passwordLoginShowsTheServersRefusalThenSignsIn() {
    LoginActivity activity = enter("13800000001", true);
    TestServer.until(() -> shown(activity, R.id.ll_password));
    // A wrong password leaves the screen open with the server's refusal as a toast; the correct
    // one then signs in.
    type(activity, R.id.edit_password, "654321");
    tap(activity.findViewById(R.id.bt_login_way));
    TestServer.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    type(activity, R.id.edit_password, "123456");
    tap(activity.findViewById(R.id.bt_login_way));
    endsOnMain(activity, "13800000001", "0");
  }

  @Test
  public void fingerprintLoginOnADeviceTheServerKnows() {
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", "13800000001");
    params.put("equipmentid", UTDevice.getUtdid(RuntimeEnvironment.getApplication()));
    params.put("login_fingerprint", "1");
    // The fingerprint flag is first stored on the server for this number and this device's id, so
    // the server knows the device before the screen asks.
    TestServer.await(new AppealCancellationViewModel(RuntimeEnvironment.getApplication()).updateLoginConfig(params));
    FingerManager.deviceSupport = FingerManager.SupportResult.SUPPORT;
    FingerManager.deviceMatch = true;
    LoginActivity activity = enter("13800000001", true);
    TextView login = activity.findViewById(R.id.bt_login_way);
    // With support and a match faked, the login button's label switches to fingerprint login once
    // the ways arrive.
    TestServer.until(() -> "指纹登录".contentEquals(login.getText()));
    tap(login);
    endsOnMain(activity, "13800000001", "0");
  }
}
