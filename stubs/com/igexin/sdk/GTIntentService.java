// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk, not served): the service the
// SDK hands each pass-through message to.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
  public void onReceiveMessageData(Context context, GTTransmitMessage message) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
