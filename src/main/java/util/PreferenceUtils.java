/*
 * Typed get and put wrappers over one private preferences file, reached through the application
 * instance so any caller can use them without a context.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvetia.xdpark.app.XdParkApp;

/**
 * The app's stored settings and session, kept in one preferences file.
 */
public final class PreferenceUtils {
  private PreferenceUtils() {
  }

  private static SharedPreferences prefs() {
    // Looked up on every call; the platform returns the same instance for the same name.
    return XdParkApp.getInstance().getSharedPreferences("xdpark", Context.MODE_PRIVATE);
  }

  public static String getString(String key) {
    // A key that is absent reads as an empty string.
    return getString(key, "");
  }

  public static String getString(String key, String defaultValue) {
    return prefs().getString(key, defaultValue);
  }

  public static void putString(String key, String value) {
    // apply updates memory at once and writes to disk in the background, so a get right after it
    // already sees the value.
    prefs().edit().putString(key, value).apply();
  }

  public static int getInt(String key, int defaultValue) {
    return prefs().getInt(key, defaultValue);
  }

  public static void putInt(String key, int value) {
    prefs().edit().putInt(key, value).apply();
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    return prefs().getBoolean(key, defaultValue);
  }

  public static void putBoolean(String key, boolean value) {
    prefs().edit().putBoolean(key, value).apply();
  }
}
