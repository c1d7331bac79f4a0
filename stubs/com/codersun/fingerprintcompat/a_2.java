// Stand-in for FingerprintCompat's AonFingerChangeCallback (com.codersun.fingerprintcompat, not
// served), under the obfuscated name the app calls: b() = onFingerDataChange().
package com.codersun.fingerprintcompat;

public abstract class a_2 {
  protected abstract void b();
}
