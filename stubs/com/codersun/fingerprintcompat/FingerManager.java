// Stand-in for FingerprintCompat (com.codersun.fingerprintcompat, not served), with the members the
// app calls. The device is a plain one: it has no sensor unless a test sets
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

  public static Controller build() {
    return new Controller();
  }

  public static SupportResult checkSupport(Context context) {
    return deviceSupport;
  }

  /** The stand-in keeps no key to renew. */
  public static void updateFingerData(Context context) {
  }

  /** Scans once and reports to the check callback. */
  public void startListener(Activity activity) {
    // Reports at once, before startListener returns, with no prompt shown; the library shows a
    // prompt and reports later, when the user touches the sensor or cancels.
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

    /**
     * These prompt settings are dropped because no prompt is shown; the library uses them for the
     * dialog it displays.
     */
    public Controller setApplication(Application application) {
      return this;
    }

    public Controller setTitle(String title) {
      return this;
    }

    public Controller setDes(String description) {
      return this;
    }

    public Controller setNegativeText(String text) {
      return this;
    }

    /** The dialog shown below API 28. */
    public Controller setFingerDialogApi23(AFingerDialog dialog) {
      return this;
    }

    public Controller setFingerCheckCallback(IonFingerCallback callback) {
      this.callback = callback;
      return this;
    }

    /** This device's fingerprints never change. */
    public Controller setFingerChangeCallback(AonFingerChangeCallback callback) {
      return this;
    }

    public FingerManager create() {
      return new FingerManager(callback);
    }
  }
}
