package finger;

import com.codersun.fingerprintcompat.IonFingerCallback;

/** The app's fingerprint check callback: onSucceed, onFailed(String) and onCancel. */
public interface FingerCallback extends IonFingerCallback {
}
