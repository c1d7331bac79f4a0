package video;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** A player callback that does nothing; a list overrides what it handles and calls super. */
public class VideoCallback implements VideoAllCallBack {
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
