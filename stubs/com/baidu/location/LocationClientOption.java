// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, native, not usable on the JVM):
// how to locate: with the address or not, every scanSpan ms (0: once).
package com.baidu.location;

public class LocationClientOption {
  boolean needAddress;
  int scanSpan;

  public void setIsNeedAddress(boolean needAddress) {
    this.needAddress = needAddress;
  }

  public void setScanSpan(int scanSpan) {
    this.scanSpan = scanSpan;
  }
}
