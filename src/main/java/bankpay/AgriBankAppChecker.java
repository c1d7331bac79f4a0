package bankpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The ABC mobile-bank app (农行掌银): whether it is installed, and handing it an order to pay. The
 * app returns its result ("STT=..&Msg=..&TokenID=..") to the callback activity it is given.
 */
public final class AgriBankAppChecker {
  private static final String PACKAGE = "com.android.bankabc";

  private AgriBankAppChecker() {
  }

  public static boolean isAppInstalled(Context context) {
    try {
      context.getPackageManager().getPackageInfo(PACKAGE, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Opens the bank app on the order of tokenId; it answers to callbackActivity of appId. */
  public static void launchPayApp(Activity activity, String appId, String callbackActivity, String method, String tokenId) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bankabc://?appID=" + appId + "&TokenID=" + tokenId
        + "&Method=" + method + "&CallbackID=" + callbackActivity));
    intent.setPackage(PACKAGE);
    activity.startActivity(intent);
  }
}
