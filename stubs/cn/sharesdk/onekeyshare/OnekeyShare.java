// Stands in for MobTech OnekeyShare (not served on Maven Central): no share sheet and no share
// service; show() hands the content at once to the customize callback with its one target, then
// shares it there, and that share reports the share as done.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
  private ShareContentCustomizeCallback customizeCallback;
  private PlatformActionListener callback;

  /** What is shared goes to no share service, so the title, link and text are not kept. */
  public void setTitle(String title) {
  }

  public void setTitleUrl(String titleUrl) {
  }

  public void setText(String text) {
  }

  public void setUrl(String url) {
  }

  public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    customizeCallback = callback;
  }

  public void setCallback(PlatformActionListener callback) {
    this.callback = callback;
  }

  /** As the library does for the chosen target: the customize callback, then the share. */
  public void show(Context context) {
    Platform platform = new Platform(callback);
    Platform.ShareParams params = new Platform.ShareParams();
    // Runs the customize callback without a null check, so show throws NullPointerException if
    // none was set; the real OnekeyShare shares without one.
    customizeCallback.onShare(platform, params);
    platform.share(params);
  }
}
