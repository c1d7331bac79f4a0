// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// a search for a keyword in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
  String city;
  String keyword;

  public PoiCitySearchOption city(String city) {
    this.city = city;
    return this;
  }

  public PoiCitySearchOption keyword(String keyword) {
    this.keyword = keyword;
    return this;
  }
}
