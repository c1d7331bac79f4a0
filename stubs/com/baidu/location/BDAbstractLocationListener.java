// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, native, not usable on the JVM):
// receives location answers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
  public abstract void onReceiveLocation(BDLocation location);
}
