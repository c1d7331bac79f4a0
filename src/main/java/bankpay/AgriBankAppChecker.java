/*
 * Checks for the bank app's package and opens that app with a deep link carrying the order.
 * setPackage keeps the link from resolving to any other app.
 */
package bankpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import util.AppInstallUtil;

/**
 * The ABC mobile-bank app (农行掌银): whether it is installed, and handing it an order to pay. The
 * app returns its result ("STT=..&Msg=..&TokenID=..") to the callback activity it is given.
 */
public final class AgriBankAppChecker {
  private static final String PACKAGE = "com.android.bankabc";

  private AgriBankAppChecker() {
  }

  public static boolean isAppInstalled(Context context) {
    return AppInstallUtil.isInstalled(context, PACKAGE);
  }

  /** Opens the bank app on the order of tokenId; it answers to callbackActivity of appId. */
  public static void launchPayApp(Activity activity, String appId, String callbackActivity, String method, String tokenId) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bankabc://?appID=" + appId + "&TokenID=" + tokenId
        + "&Method=" + method + "&CallbackID=" + callbackActivity));
    intent.setPackage(PACKAGE);
    // startActivity throws ActivityNotFoundException when the package can't take the link;
    // isAppInstalled is the check for that case.
    activity.startActivity(intent);
  }
}
