// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// icons from the app's resources and assets; none is drawn, so none is read.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
  public static BitmapDescriptor fromAssetWithDpi(String fileName) {
    return new BitmapDescriptor();
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor();
  }
}
