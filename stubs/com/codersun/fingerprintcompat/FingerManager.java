// Stand-in for FingerprintCompat (com.codersun.fingerprintcompat, not served), with the obfuscated
// members as the app calls them. The device is a plain one: it has no sensor unless a test sets
// SUPPORT, and a scan gives the result a test sets (a failed match unless told otherwise).
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class FingerManager {
  public enum SupportResult { DEVICE_UNSUPPORTED, SUPPORT_WITHOUT_DATA, SUPPORT }

  /** What this device answers to checkSupport. */
  public static SupportResult deviceSupport = SupportResult.DEVICE_UNSUPPORTED;
  /** The next scan: true matches, false fails, null is cancelled. */
  public static Boolean deviceMatch = false;

  private final IonFingerCallback callback;

  private FingerManager(IonFingerCallback callback) {
    this.callback = callback;
  }

  /** build() */
  public static Controller a() {
    return new Controller();
  }

  /** checkSupport(Context) */
  public static SupportResult b(Context context) {
    return deviceSupport;
  }

  /** updateFingerData(Context): the stand-in keeps no key to renew. */
  public static void h(Context context) {
  }

  /** startListener(Activity): scans once and reports to the check callback. */
  public void g(Activity activity) {
    if (deviceMatch == null) {
      callback.onCancel();
    } else if (deviceMatch) {
      callback.onSucceed();
    } else {
      callback.onFailed("指纹不匹配");
    }
  }

  /** FingerManagerController: the prompt's settings. */
  public static class Controller {
    private IonFingerCallback callback;

    /** setApplication */
    public Controller i(Application application) {
      return this;
    }

    /** setTitle */
    public Controller o(String title) {
      return this;
    }

    /** setDes */
    public Controller j(String description) {
      return this;
    }

    /** setNegativeText */
    public Controller n(String text) {
      return this;
    }

    /** setFingerDialogApi23: the dialog shown below API 28. */
    public Controller m(AFingerDialog dialog) {
      return this;
    }

    /** setFingerCheckCallback */
    public Controller l(IonFingerCallback callback) {
      this.callback = callback;
      return this;
    }

    /** setFingerChangeCallback: this device's fingerprints never change. */
    public Controller k(a_2 callback) {
      return this;
    }

    /** create() */
    public FingerManager a() {
      return new FingerManager(callback);
    }
  }
}
