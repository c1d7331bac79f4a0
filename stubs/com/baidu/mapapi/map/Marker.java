// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// a marker the map holds at a point (its icon is not drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
  private final LatLng position;

  Marker(LatLng position) {
    this.position = position;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setIcon(BitmapDescriptor icon) {
  }
}
