// Stand-in for the Baidu map SDK (BaiduMapSDK_Map): a point in BD09 coordinates.
package com.baidu.mapapi.model;

public class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
