// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// nothing to initialise, as no tiles or icons are drawn.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
  /**
   * Never throws here, so callers' catch blocks are never reached.
   */
  public static void initialize(Context context) throws BaiduMapSDKException {
  }
}
