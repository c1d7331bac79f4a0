// Stand-in for GSYVideoPlayer's player callback (not served), with the callbacks the app overrides.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
  void onPrepared(String url, Object... objects);

  void onAutoComplete(String url, Object... objects);

  void onEnterFullscreen(String url, Object... objects);

  void onQuitFullscreen(String url, Object... objects);
}
