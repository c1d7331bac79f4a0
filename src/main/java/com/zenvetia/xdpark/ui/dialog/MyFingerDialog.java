package com.zenvetia.xdpark.ui.dialog;

import com.codersun.fingerprintcompat.AFingerDialog;

/** The app's fingerprint prompt, which the fingerprint library shows below API 28. */
public class MyFingerDialog extends AFingerDialog {
}
