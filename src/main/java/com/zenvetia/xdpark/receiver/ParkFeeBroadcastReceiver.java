/*
 * Turns every broadcast it receives into event 316 on the app bus. Anything listening there then
 * refreshes the parked cars' times and fees.
 */
package com.zenvetia.xdpark.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bus.BusHolder;
import app.bus.EventMessage;

/** Each minute (and when the clock is set) the parked cars' times and fees are brought up to date: event 316. */
public class ParkFeeBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // Ignores the intent's action and extras, so every delivery posts the same event with no
    // payload.
    BusHolder.getInstance().post(new EventMessage<>(316));
  }
}
