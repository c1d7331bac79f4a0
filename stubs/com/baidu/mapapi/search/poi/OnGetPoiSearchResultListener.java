// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// receives a place search's answer.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
  void onGetPoiResult(PoiResult result);

  void onGetPoiDetailResult(PoiDetailResult result);

  void onGetPoiDetailResult(PoiDetailSearchResult result);

  void onGetPoiIndoorResult(PoiIndoorResult result);
}
