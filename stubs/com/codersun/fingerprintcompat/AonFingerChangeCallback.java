// Stand-in for FingerprintCompat's AonFingerChangeCallback (com.codersun.fingerprintcompat, not
// served): told when the device's fingerprints have changed.
package com.codersun.fingerprintcompat;

public abstract class AonFingerChangeCallback {
  protected abstract void onFingerDataChange();
}
