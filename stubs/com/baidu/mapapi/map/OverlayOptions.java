// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
  abstract Overlay newOverlay();
}
