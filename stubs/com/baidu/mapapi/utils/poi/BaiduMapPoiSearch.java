// Stand-in for the Baidu map SDK (BaiduMapSDK_Util): hand-offs to the Baidu Map app; none is made
// here, so there is nothing to release.
package com.baidu.mapapi.utils.poi;

import android.content.Context;

public class BaiduMapPoiSearch {
  public static void finish(Context context) {
  }
}
