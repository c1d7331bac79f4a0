/*
 * Reads the session key from preferences under KEY_SESSION, the key AppActivity.saveSessionKey
 * writes; the context argument is not used.
 */
package com.zenvetia.xdpark.app;

import android.content.Context;

import util.PreferenceUtils;

/**
 * The session key the last login stored (AppActivity.saveSessionKey); "" before any.
 */
public class KeyProvider {
  static final String KEY_SESSION = "sessionkey";

  public String getKey(Context context) {
    return PreferenceUtils.getString(KEY_SESSION, "");
  }
}
