// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// turns points into screen pixels and back (Web Mercator, 256 px tiles): the map's status target
// sits at its targetScreen point, or at the view's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
  private final MapStatus status;
  private final int width;
  private final int height;

  Projection(MapStatus status, int width, int height) {
    this.status = status;
    this.width = width;
    this.height = height;
  }

  public Point toScreenLocation(LatLng point) {
    double[] a = world(status.target);
    double[] p = world(point);
    return new Point((int) Math.round(anchorX() + p[0] - a[0]), (int) Math.round(anchorY() + p[1] - a[1]));
  }

  public LatLng fromScreenLocation(Point point) {
    double[] a = world(status.target);
    double size = 256 * Math.pow(2, status.zoom);
    double x = a[0] + point.x - anchorX();
    double y = a[1] + point.y - anchorY();
    double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    return new LatLng(lat, x / size * 360 - 180);
  }

  private double anchorX() {
    return status.targetScreen != null ? status.targetScreen.x : width / 2.0;
  }

  private double anchorY() {
    return status.targetScreen != null ? status.targetScreen.y : height / 2.0;
  }

  /**
   * Pixels follow Web Mercator at this zoom, not Baidu's own Mercator, so screen points differ
   * from the real map's for the same status.
   */
  private double[] world(LatLng point) {
    double size = 256 * Math.pow(2, status.zoom);
    double sin = Math.sin(Math.toRadians(point.latitude));
    return new double[]{(point.longitude + 180) / 360 * size,
        (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
  }
}
