// Stand-in for MobTech's MobSDK (com.mob, not served): the privacy-policy consent goes nowhere and
// is reported done.
package com.mob;

public final class MobSDK {
  private MobSDK() {
  }

  public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    // Reports done at once; MobSDK reports only after submitting the result.
    if (callback != null) {
      callback.onComplete(null);
    }
  }
}
