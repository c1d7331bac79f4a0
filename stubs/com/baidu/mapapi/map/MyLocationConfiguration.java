// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// how the my-location layer shows the user (the layer is not drawn, so nothing is kept).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
  public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
  }

  public enum LocationMode {
    NORMAL
  }
}
