// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// something the map holds over its ground.
package com.baidu.mapapi.map;

public class Overlay {
  BaiduMap map;

  public void remove() {
    if (map != null) {
      map.removeOverlay(this);
      map = null;
    }
  }
}
