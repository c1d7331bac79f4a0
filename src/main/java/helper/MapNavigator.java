/*
 * Holds the static key prefix under which unread notices are counted.
 */
package helper;

import android.content.Context;

/** Where the app keeps what it counts of the notices. */
public final class MapNavigator {
  private MapNavigator() {
  }

  /** The key the unread notices are counted under, followed by the user's number (VehicleCache.MessageCounter). */
  public static String getMessageKey(Context context) {
    // A fixed prefix, so counters for different users differ only in the number appended after it.
    return "unread_notices_";
  }
}
