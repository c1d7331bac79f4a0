// Stand-in for the UnionPay control's UPPayAssistEx (a vendor jar, not served on Maven Central):
// no UnionPay app is opened, so the order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
  private UPPayAssistEx() {
  }

  /** Pays the order of transaction number orderInfo in mode ("00" live); 0 when started. */
  public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
    // Nothing opens, so no pay result ever comes back.
    return 0;
  }
}
