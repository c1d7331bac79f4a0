/*
 * Reads typed values from an owner's Bundle, answering null or the caller's default when the owner
 * has no bundle.
 */
package action;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Null-safe reads from a BundleAction's bundle.
 */
public final class BundleHelper {
  private BundleHelper() {
  }

  public static String getString(BundleAction action, String key) {
    Bundle bundle = action.getBundle();
    return bundle == null ? null : bundle.getString(key);
  }

  public static int getInt(BundleAction action, String key, int defaultValue) {
    Bundle bundle = action.getBundle();
    // An absent key also yields defaultValue, since it is passed on to Bundle.getInt.
    return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
  }

  public static Serializable getSerializable(BundleAction action, String key) {
    Bundle bundle = action.getBundle();
    return bundle == null ? null : bundle.getSerializable(key);
  }

  public static ArrayList getList(BundleAction action, String key) {
    Serializable list = getSerializable(action, key);
    // A missing value and a Serializable that is not an ArrayList both give null; the list's
    // element type is not checked.
    return list instanceof ArrayList ? (ArrayList) list : null;
  }
}
