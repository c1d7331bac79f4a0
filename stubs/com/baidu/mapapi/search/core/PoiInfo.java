// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// one place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
  public String uid;
  public String name;
  public String address;
  public LatLng location;
}
