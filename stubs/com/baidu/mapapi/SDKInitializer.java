// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// initialising keeps the application's context, from which the stand-in reads icons.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
  private static Context context;

  public static void initialize(Context context) throws BaiduMapSDKException {
    SDKInitializer.context = context.getApplicationContext();
  }

  /** The stand-in's own: the context initialize kept. */
  public static Context getContext() {
    return context;
  }
}
