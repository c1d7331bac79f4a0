// Stands in for MobTech ShareSDK's Platform (not served on Maven Central): the one share target,
// which reports each share as done to the listener it was given.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
  /** The action a share reports. */
  public static final int ACTION_SHARE = 9;

  private final PlatformActionListener listener;

  public Platform(PlatformActionListener listener) {
    this.listener = listener;
  }

  public void share(ShareParams params) {
    if (listener != null) {
      listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }
  }

  /** What is shared. */
  public static class ShareParams {
    private int shareType;
    private Bitmap imageData;

    public void setShareType(int shareType) {
      this.shareType = shareType;
    }

    public void setImageData(Bitmap imageData) {
      this.imageData = imageData;
    }
  }
}
