// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// the user's position for the my-location layer (the layer is not drawn, so nothing is kept).
package com.baidu.mapapi.map;

public class MyLocationData {
  public static class Builder {
    public Builder latitude(double latitude) {
      return this;
    }

    public Builder longitude(double longitude) {
      return this;
    }

    public Builder accuracy(float accuracy) {
      return this;
    }

    public Builder direction(float direction) {
      return this;
    }

    public MyLocationData build() {
      return new MyLocationData();
    }
  }
}
