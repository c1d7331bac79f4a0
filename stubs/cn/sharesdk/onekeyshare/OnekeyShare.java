// Stands in for MobTech OnekeyShare (not served on Maven Central): no share sheet and no share
// service; show() shares at once to its one target, which reports the share as done.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
  private String title;
  private String titleUrl;
  private String text;
  private String url;
  private ShareContentCustomizeCallback customizeCallback;
  private PlatformActionListener callback;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleUrl(String titleUrl) {
    this.titleUrl = titleUrl;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setUrl(String url) {
    this.url = url;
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
    if (customizeCallback != null) {
      customizeCallback.onShare(platform, params);
    }
    platform.share(params);
  }
}
