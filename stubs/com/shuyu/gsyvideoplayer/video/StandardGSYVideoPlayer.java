// Stand-in for GSYVideoPlayer's standard player view (not served), with the members as the app
// calls them: it plays nothing (duration and position 0, never full screen); its back button sits
// in the player's top bar (a LinearLayout).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StandardGSYVideoPlayer extends FrameLayout {
  private final ImageView backButton;

  public StandardGSYVideoPlayer(Context context) {
    super(context);
    LinearLayout top = new LinearLayout(context);
    backButton = new ImageView(context);
    top.addView(backButton);
    addView(top);
  }

  public ImageView getBackButton() {
    return backButton;
  }

  public StandardGSYVideoPlayer getCurrentPlayer() {
    // Always this; the library gives the full-screen player while one is shown, which never
    // happens here.
    return this;
  }

  public boolean isIfCurrentIsFullscreen() {
    return false;
  }

  public int getDuration() {
    return 0;
  }

  public int getCurrentPositionWhenPlaying() {
    return 0;
  }

  public void setNeedAutoAdaptation(boolean needAutoAdaptation) {
  }

  public void release() {
  }
}
