// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// a search answer's outcome.
package com.baidu.mapapi.search.core;

public class SearchResult {
  public ERRORNO error = ERRORNO.NO_ERROR;

  public enum ERRORNO {
    NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR, PERMISSION_UNFINISHED
  }
}
