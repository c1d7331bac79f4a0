/*
 * Schedules and cancels repeating starts of a service through AlarmManager. Both methods build the
 * same PendingIntent from the service class and the action, so stopPolling must be given the same
 * pair that startPolling was.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts a service now and then every interval (seconds) through the alarm manager, until stopped.
 */
public final class PollingUtils {
  private PollingUtils() {
  }

  /**
   * The first start fires at once, because the trigger is the current elapsed time. The interval
   * is in seconds, so 1800 gives 1,800,000 ms. ELAPSED_REALTIME alarms don't wake a sleeping
   * device.
   */
  public static void startPolling(Context context, int interval, Class<?> service, String action) {
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), interval * 1000L,
        pending(context, service, action));
  }

  public static void stopPolling(Context context, Class<?> service, String action) {
    PendingIntent pending = pending(context, service, action);
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
    pending.cancel();
  }

  private static PendingIntent pending(Context context, Class<?> service, String action) {
    // Request code 0 with FLAG_UPDATE_CURRENT makes equal intents share one PendingIntent, which
    // is what lets the cancel in stopPolling match the alarm.
    return PendingIntent.getService(context, 0, new Intent(context, service).setAction(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
