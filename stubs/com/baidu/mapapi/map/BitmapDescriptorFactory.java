// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// icons read from the app's resources and assets (through the context SDKInitializer kept).
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDescriptorFactory {
  /** Null when the asset can't be read. */
  public static BitmapDescriptor fromAssetWithDpi(String fileName) {
    try (InputStream in = SDKInitializer.getContext().getAssets().open(fileName)) {
      return new BitmapDescriptor(BitmapFactory.decodeStream(in));
    } catch (IOException e) {
      return null;
    }
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resourceId));
  }
}
