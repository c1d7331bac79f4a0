/*
 * Opens the phone dialer with a number filled in but doesn't place the call.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {
  private PhoneUtils() {
  }

  /** Opens the dialer with the number filled in. */
  public static void call(Context context, String number) {
    // ACTION_DIAL needs no call permission, because the user starts the call.
    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
  }
}
