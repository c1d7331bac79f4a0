// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, native, not usable on the JVM):
// one location answer: a fix (type 61 or 161) with its address, or a failure (62).
package com.baidu.location;

public class BDLocation {
  public static final int TypeGpsLocation = 61;
  public static final int TypeCriteriaException = 62;
  public static final int TypeNetWorkLocation = 161;

  int locType = TypeCriteriaException;
  double latitude;
  double longitude;
  String city;
  String cityCode;
  String district;
  String addrStr;
  /**
   * Nothing in these stubs sets it, so getDirection gives 0.
   */
  float direction;

  public int getLocType() {
    return locType;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getCity() {
    return city;
  }

  public String getCityCode() {
    return cityCode;
  }

  public String getDistrict() {
    return district;
  }

  public String getAddrStr() {
    return addrStr;
  }

  public float getDirection() {
    return direction;
  }
}
