// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served): no push service is
// reached. Once initialised it hands out a client id made once per install; messages reach the app
// only when a test hands them to the registered intent service, as the SDK would.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
  private static final PushManager INSTANCE = new PushManager();
  private boolean initialized;
  private boolean pushOn;

  public static PushManager getInstance() {
    return INSTANCE;
  }

  public void initialize(Context context, Class<? extends Service> pushService) {
    initialized = true;
  }

  public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
  }

  public boolean isPushTurnedOn(Context context) {
    return pushOn;
  }

  public void turnOnPush(Context context) {
    pushOn = true;
  }

  /** The client id, or null before initialize. */
  public String getClientid(Context context) {
    if (!initialized) {
      return null;
    }
    // The id is made on the spot and kept in preferences; the SDK gets its id from the push
    // server, so there it can still be null just after initialize.
    SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
    String id = prefs.getString("cid", null);
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "");
      prefs.edit().putString("cid", id).apply();
    }
    return id;
  }
}
