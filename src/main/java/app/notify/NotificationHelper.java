/*
 * Builds and posts one notification per call on the messages channel, each with its own id and a
 * tap intent that opens MainActivity carrying the type.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;

/**
 * Posts the app's system notifications; a tap opens the main screen with the message's type.
 */
public class NotificationHelper {
  private static final String CHANNEL = "messages";
  /**
   * Shared by all instances and counted up from 1, so a new notification does not replace an
   * earlier one.
   */
  private static int lastId;

  public void showNotification(Context context, String title, String text) {
    showNotification(context, title, text, null);
  }

  /** The same, with the type the main screen reads from the tap's extra "type". */
  public void showNotification(Context context, String title, String text, String type) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From Android O, a channel must exist before posting; creating it again with the same id is
      // allowed.
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
    }
    // CLEAR_TOP brings an open MainActivity forward and closes the screens above it in its task.
    Intent tap = new Intent(context, MainActivity.class).putExtra("type", type)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The id is also the PendingIntent's request code, so each tap intent stays distinct and keeps
    // its own type.
    int id = ++lastId;
    manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
        .setSmallIcon(R.mipmap.a)
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
        .build());
  }
}
