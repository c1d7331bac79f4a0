/*
 * Builds a geo: URI for a point so that any app that handles maps can show it.
 */
package tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a destination to the map app installed on the device.
 */
public final class MapNavigator {
  private MapNavigator() {
  }

  /** latLng: {latitude, longitude}. Does nothing when no map app is installed. */
  public static void navigate(double[] latLng, String name, Activity activity) {
    // Example: {30.5, 114.3} and "A B" give geo:30.5,114.3?q=30.5,114.3(A%20B); encoding the name
    // keeps spaces and reserved characters from breaking the label.
    Uri uri = Uri.parse("geo:" + latLng[0] + "," + latLng[1] + "?q=" + latLng[0] + "," + latLng[1] + "(" + Uri.encode(name) + ")");
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } catch (ActivityNotFoundException e) {
      // no map app to hand the destination to
    }
  }
}
