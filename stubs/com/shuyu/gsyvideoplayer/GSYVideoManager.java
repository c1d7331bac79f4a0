// Stand-in for GSYVideoPlayer's manager (not served): no player plays, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
  public static void releaseAllVideos() {
  }
}
