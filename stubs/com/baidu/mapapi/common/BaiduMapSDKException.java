// Stand-in for the Baidu map SDK (BaiduMapSDK_Map): the failure SDKInitializer.initialize may report.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends Exception {
}
