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

import parkserver.ParkServer;
import testsupport.Dialogs;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AppealCancellationActivityTest {

  private static AppealCancellationActivity confirm() {
    AppealCancellationActivity activity = Robolectric.buildActivity(AppealCancellationActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.but_cancellation).performClick();
    Dialogs.click("确定");
    return activity;
  }

  @Test
  public void theServersRefusalShowsItsMessageAndSuccessReturnsToLogin() throws Exception {
    ParkServer server = TestServer.start();
    TestServer.signIn("13800000001");
    confirm();
    TestServer.until(() -> Dialogs.find("注销失败") != null);
    assertNotNull(Dialogs.find("钱包仍有余额，请先申请退款"));

    TestServer.signIn("13800000003");
    AppealCancellationActivity activity = confirm();
    TestServer.until(activity::isFinishing);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(server.snapshot("users").toString().indexOf("13800000003") < 0);
  }
}
