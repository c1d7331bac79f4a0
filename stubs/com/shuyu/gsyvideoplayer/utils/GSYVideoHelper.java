// Stand-in for GSYVideoPlayer's list-video helper (com.shuyu.gsyvideoplayer, not served), with the
// members as the app calls them. No player is built: nothing plays, so no row is playing
// (getPlayPosition -1), no small window is shown, and releasing has nothing to free.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {
  private final StandardGSYVideoPlayer player;

  public GSYVideoHelper(Context context) {
    player = new StandardGSYVideoPlayer(context);
  }

  /**
   * Dropped here, while the library keeps these options to set up the player that rows play in.
   */
  public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
  }

  public StandardGSYVideoPlayer getGsyVideoPlayer() {
    return player;
  }

  public int getPlayPosition() {
    return -1;
  }

  public boolean isSmall() {
    return false;
  }

  public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
  }

  public void smallVideoToNormal() {
  }

  public void doFullBtnLogic() {
  }

  public void releaseVideoPlayer() {
  }

  /** The player's options; they only configure a player, so they are not kept. */
  public static class GSYVideoHelperBuilder {
    public GSYVideoHelperBuilder setHideStatusBar(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setNeedLockFull(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setCacheWithPlay(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setShowFullAnimation(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setRotateViewAuto(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setLockLand(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setNeedOrientationUtils(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setFullHideStatusBar(boolean value) {
      return this;
    }

    public GSYVideoHelperBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
      return this;
    }
  }
}
