// Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): a player callback that does nothing;
// a list overrides what it handles and calls super.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
  @Override
  public void onPrepared(String url, Object... objects) {
  }

  @Override
  public void onAutoComplete(String url, Object... objects) {
  }

  @Override
  public void onEnterFullscreen(String url, Object... objects) {
  }

  @Override
  public void onQuitFullscreen(String url, Object... objects) {
  }
}
