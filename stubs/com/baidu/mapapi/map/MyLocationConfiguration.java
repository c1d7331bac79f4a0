// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// how the my-location layer shows the user: its mode, whether it turns with the direction, its icon.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
  public final LocationMode locationMode;
  public final boolean enableDirection;
  public final BitmapDescriptor customMarker;

  public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    this.locationMode = mode;
    this.enableDirection = enableDirection;
    this.customMarker = customMarker;
  }

  public enum LocationMode {
    NORMAL, FOLLOWING, COMPASS
  }
}
