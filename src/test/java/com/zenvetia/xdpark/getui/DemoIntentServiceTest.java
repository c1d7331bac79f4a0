/*
 * Tests push handling: deliver() encodes a JSON text as UTF-8 into a GTTransmitMessage and calls
 * the service's onReceiveMessageData directly. A payload that is not JSON must post nothing. A
 * valid one, with no main screen registered, posts a notification with the title. Its tap intent
 * opens MainActivity and carries the type as a string.
 */
package com.zenvetia.xdpark.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /** No main screen is open: an earlier test's may still be registered. */
  @Before
  public void noMainScreen() {
    // mHandler is static, so a value set in one test would still be there in the next unless
    // cleared here.
    MainActivity.mHandler = null;
  }

  private void deliver(String json) {
    GTTransmitMessage message = new GTTransmitMessage();
    message.setPayload(json.getBytes(StandardCharsets.UTF_8));
    new DemoIntentService().onReceiveMessageData(context, message);
  }

  @Test
  public void aMalformedPushIsDroppedAndWithoutTheMainScreenAGoodOneShowsANotificationWhoseTapCarriesTheType() {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Plain text, not JSON: the service drops it and the notification list stays empty.
    deliver("停车提醒");
    assertEquals(0, shadowOf(manager).getAllNotifications().size());
    deliver("{\"type\":10,\"title\":\"系统公告\",\"text\":\"春节停车免费\"}");
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("系统公告", notification.extras.getString(Notification.EXTRA_TITLE));
    // contentIntent is a PendingIntent. Its shadow gives back the intent it wraps, where type 10
    // arrives as the string "10".
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals("com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity", tap.getComponent().getClassName());
    assertEquals("10", tap.getStringExtra("type"));
  }
}
