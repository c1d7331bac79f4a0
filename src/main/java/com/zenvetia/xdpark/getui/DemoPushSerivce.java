/*
 * Empty service that AppActivity.initPushClient hands to the push SDK; returning null from onBind
 * refuses binding.
 */
package com.zenvetia.xdpark.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service, which the SDK runs.
 */
public class DemoPushSerivce extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
