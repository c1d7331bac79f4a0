/*
 * Tests account deletion from the profile tab. confirm() opens the main screen for a number, goes
 * through 设置 and 帐号注销 to the deletion screen, taps the cancel button and confirms. A user whose
 * wallet still has money gets the server's refusal in a dialog. A deletable user ends on the login
 * screen, with the deletion, setting and main screens all finishing and the user removed from the
 * server.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenvetia.chuyunting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.home.ProfileFragment;
import databinding.FragmentMyLayoutBinding;
import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.MainScreen;
import testsupport.TestServer;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class AppealCancellationActivityTest {
  /**
   * Kept by confirm() so the test can check afterwards that both screens finish.
   */
  private MainActivity main;
  private SettingActivity setting;

  /** The profile tab's 设置, then 帐号注销, 申请注销 and 确定, for this user. */
  private AppealCancellationActivity confirm(String mobile) throws Exception {
    main = MainScreen.open(mobile);
    ((FragmentMyLayoutBinding) MainScreen.<ProfileFragment>show(main, 4).getBinding()).tvSetting.performClick();
    setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    Views.withText(setting.findViewById(android.R.id.content), "帐号注销").performClick();
    AppealCancellationActivity activity = Robolectric.buildActivity(AppealCancellationActivity.class,
        shadowOf(setting).getNextStartedActivity()).setup().get();
    // Advances the main looper one second so the new screen's delayed work has run before its
    // button is pressed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.but_cancellation).performClick();
    Dialogs.click("确定");
    return activity;
  }

  @Test
  public void theServersRefusalShowsItsMessageAndSuccessReturnsToLogin() throws Exception {
    // User ...0001 still has a balance, so the server refuses with a message telling the user to
    // request a refund first.
    confirm("13800000001");
    TestServer.until(() -> Dialogs.find("注销失败") != null);
    assertNotNull(Dialogs.find("钱包仍有余额，请先申请退款"));

    AppealCancellationActivity activity = confirm("13800000003");
    // User ...0003 can be deleted. Once the loading dialog closes, a further second lets the
    // screen finish and start login.
    TestServer.until(() -> !Dialogs.loading());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(setting.isFinishing() && main.isFinishing());
    // The server's users snapshot no longer contains the deleted number.
    assertTrue(ParkServer.start().snapshot("users").toString().indexOf("13800000003") < 0);
  }
}
