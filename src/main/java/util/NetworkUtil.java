/*
 * Tells whether an active network exists and is connected.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
  private NetworkUtil() {
  }

  public static boolean isConnected(Context context) {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // With no active network the info is null, which reads as offline.
    return network != null && network.isConnected();
  }
}
