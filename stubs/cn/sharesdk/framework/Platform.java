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
    // Reports done at once, unlike ShareSDK, which reports after the platform answers.
    if (listener != null) {
      listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }
  }

  /** What is shared; it goes to no share service, so it is not kept. */
  public static class ShareParams {
    public void setShareType(int shareType) {
    }

    public void setImageData(Bitmap imageData) {
    }
  }
}
