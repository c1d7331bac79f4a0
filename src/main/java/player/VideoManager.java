package player;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** The app's videos. */
public final class VideoManager {
  private VideoManager() {
  }

  /** Stops and frees every video player. */
  public static void releaseAll() {
    GSYVideoManager.releaseAllVideos();
  }
}
