// Stand-in for UTDID (com.ut.device.UTDevice, not served): a device id made once per install and
// kept in the app's private preferences.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UTDevice {
  private UTDevice() {
  }

  public static String getUtdid(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
    String id = prefs.getString("utdid", null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString("utdid", id).apply();
    }
    return id;
  }
}
