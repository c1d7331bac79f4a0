// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// a point of interest tapped on the map (the stand-in shows none).
package com.baidu.mapapi.map;

public class MapPoi {
}
