// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// where the map looks: the centre point, the screen point it sits at, and the zoom level.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Holds only target, targetScreen and zoom; the real status also carries rotation, overlook and
 * bounds.
 */
public final class MapStatus {
  public final LatLng target;
  public final Point targetScreen;
  public final float zoom;

  MapStatus(LatLng target, Point targetScreen, float zoom) {
    this.target = target;
    this.targetScreen = targetScreen;
    this.zoom = zoom;
  }

  public static final class Builder {
    private LatLng target;
    private Point targetScreen;
    private float zoom = 12;

    public Builder target(LatLng target) {
      this.target = target;
      return this;
    }

    public Builder targetScreen(Point targetScreen) {
      this.targetScreen = targetScreen;
      return this;
    }

    public Builder zoom(float zoom) {
      this.zoom = zoom;
      return this;
    }

    public MapStatus build() {
      return new MapStatus(target, targetScreen, zoom);
    }
  }
}
