// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// a change of the map's status: a new status, or a zoom step.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
  private final MapStatus status;
  private final float zoomBy;

  MapStatusUpdate(MapStatus status, float zoomBy) {
    this.status = status;
    this.zoomBy = zoomBy;
  }

  MapStatus applyTo(MapStatus current) {
    if (status != null) {
      return status;
    }
    return new MapStatus(current.target, current.targetScreen, Math.max(4, Math.min(21, current.zoom + zoomBy)));
  }
}
