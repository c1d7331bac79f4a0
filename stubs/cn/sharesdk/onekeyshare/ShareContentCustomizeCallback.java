// Stands in for MobTech OnekeyShare's ShareContentCustomizeCallback (not served on Maven
// Central): edits what is shared to a target just before it is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
  void onShare(Platform platform, Platform.ShareParams params);
}
