// Stand-in for the Alipay SDK's PayTask (not served on Maven Central): no Alipay app or server is
// reached, and every payment answers unpaid, as Alipay does when the payer cancels (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  public PayTask(Activity activity) {
  }

  /** Pays the signed order string; the answer's resultStatus is "9000" only when paid. */
  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    Map<String, String> result = new HashMap<>();
    // Ignores orderInfo and showLoading; the real call runs the payment.
    result.put("resultStatus", "6001");
    result.put("memo", "用户中途取消");
    result.put("result", "");
    return result;
  }
}
