package com.zenvetia.xdpark.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvetia.xdpark.database.model.MessageInfoItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    DemoIntentService.messageHandler = null;
  }

  private void deliver(String json) {
    GTTransmitMessage message = new GTTransmitMessage();
    message.setPayload(json.getBytes(StandardCharsets.UTF_8));
    new DemoIntentService().onReceiveMessageData(context, message);
  }

  @Test
  public void theOpenMainScreenGetsTheMessageOfItsType() {
    List<Message> received = new ArrayList<>();
    DemoIntentService.messageHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        received.add(Message.obtain(msg));
      }
    };
    deliver("{\"type\":17,\"title\":\"停车欠费\",\"text\":\"您有一笔停车费未缴\"}");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, received.size());
    assertEquals(17, received.get(0).what);
    MessageInfoItem item = (MessageInfoItem) received.get(0).obj;
    assertEquals("停车欠费", item.getTitle());
    assertEquals("您有一笔停车费未缴", item.getText());
  }

  @Test
  public void withoutTheMainScreenANotificationShowsAndItsTapCarriesTheType() {
    deliver("{\"type\":10,\"title\":\"系统公告\",\"text\":\"春节停车免费\"}");
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("系统公告", notification.extras.getString(Notification.EXTRA_TITLE));
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals("com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity", tap.getComponent().getClassName());
    assertEquals("10", tap.getStringExtra("type"));
  }
}
