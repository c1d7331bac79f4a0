// Stand-in for FingerprintCompat's check callback (com.codersun.fingerprintcompat, not served), with
// the members the app's callbacks implement.
package com.codersun.fingerprintcompat;

public interface IonFingerCallback {
  void onSucceed();

  void onFailed(String errorMsg);

  void onCancel();
}
