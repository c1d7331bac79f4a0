/*
 * Push receiver that AppActivity.initPushClient registers. It decodes each payload as UTF-8 JSON
 * into a MessageInfoItem and bumps the user's unread count in preferences. It then hands the item
 * to MainActivity's static handler or, when that is null, posts a notification.
 */
package com.zenvetia.xdpark.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvetia.xdpark.database.model.MessageInfoItem;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;

import java.nio.charset.StandardCharsets;

import app.notify.NotificationHelper;

import helper.MapNavigator;
import util.JsonUtil;
import util.PreferenceUtils;

/**
 * Receives the pushed messages (JSON: type, title, text), each counted unread for the signed-in
 * user (VehicleCache.MessageCounter). The main screen, while open, takes each as a message of its
 * type (MainActivity.mHandler); with none open, a notification shows and its tap carries the type.
 */
public class DemoIntentService extends GTIntentService {
  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    MessageInfoItem item = JsonUtil.fromJson(new String(message.getPayload(), StandardCharsets.UTF_8), MessageInfoItem.class);
    if (item == null) {
      // A payload that does not parse is dropped before anything is counted.
      return;
    }
    // The key is the message key plus the stored mobile number, so each user keeps a separate
    // count; "mobilenum" must match AppActivity's key.
    String unread = MapNavigator.getMessageKey(context) + PreferenceUtils.getString("mobilenum", "");
    // Counted before dispatch, on both paths.
    PreferenceUtils.putInt(unread, PreferenceUtils.getInt(unread, 0) + 1);
    if (MainActivity.mHandler != null) {
      // The message's what is the type, and its obj is the item.
      MainActivity.mHandler.obtainMessage(item.getType(), item).sendToTarget();
    } else {
      // The type is passed as text.
      new NotificationHelper().showNotification(context, item.getTitle(), item.getText(), String.valueOf(item.getType()));
    }
  }
}
