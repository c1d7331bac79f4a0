// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// an icon for the map (no icon is drawn, so it holds no picture).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
  BitmapDescriptor() {
  }
}
