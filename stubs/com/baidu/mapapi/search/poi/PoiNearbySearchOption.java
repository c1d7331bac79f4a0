// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// a search for a keyword within a radius (metres) of a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
  String keyword;
  LatLng location;
  int radius;

  public PoiNearbySearchOption keyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public PoiNearbySearchOption location(LatLng location) {
    this.location = location;
    return this;
  }

  public PoiNearbySearchOption radius(int radius) {
    this.radius = radius;
    return this;
  }
}
