// Stand-in for FingerprintCompat's AFingerDialog (com.codersun.fingerprintcompat, not served): the
// base of the app's own prompt dialog.
package com.codersun.fingerprintcompat;

import androidx.fragment.app.DialogFragment;

public abstract class AFingerDialog extends DialogFragment {
}
