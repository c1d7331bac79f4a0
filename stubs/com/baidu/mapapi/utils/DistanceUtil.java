// Stand-in for the Baidu map SDK (BaiduMapSDK_Map): the distance between two points, computed for
// real (great circle on a sphere of the earth's equatorial radius).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
  private static final double EARTH_RADIUS = 6378137.0;

  /** In metres; -1 when a point is missing. */
  public static double getDistance(LatLng a, LatLng b) {
    if (a == null || b == null) {
      return -1;
    }
    double dLat = Math.toRadians(b.latitude - a.latitude);
    double dLng = Math.toRadians(b.longitude - a.longitude);
    double h = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
  }
}
