// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// builds status changes (zoom levels 4 to 21).
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
  public static MapStatusUpdate newMapStatus(MapStatus status) {
    return new MapStatusUpdate(status, 0);
  }

  public static MapStatusUpdate zoomIn() {
    return new MapStatusUpdate(null, 1);
  }

  public static MapStatusUpdate zoomOut() {
    return new MapStatusUpdate(null, -1);
  }
}
