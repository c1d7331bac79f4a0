// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// a marker the map holds at a point, with its icon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
  private final LatLng position;
  private BitmapDescriptor icon;

  Marker(LatLng position, BitmapDescriptor icon) {
    this.position = position;
    this.icon = icon;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }
}
