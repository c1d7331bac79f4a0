// Stand-in for GSYVideoPlayer's Debuger (not served): printfLog writes to the log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
  public static void printfLog(String log) {
    // Always logs; GSYVideoPlayer's Debuger logs only once debugging is enabled.
    Log.i("GSYVideoPlayer", log);
  }
}
