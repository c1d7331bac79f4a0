// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// an answer the stand-in never gives (no detail or indoor searches are made).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
