/*
 * Converts objects to and from JSON through one shared Gson instance, which Gson allows to be used
 * from several threads.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonUtil {
  private static final Gson GSON = new Gson();

  private JsonUtil() {
  }

  public static String toJson(Object value) {
    return GSON.toJson(value);
  }

  /** Null for an empty text or one that can't be read as the type. */
  public static <T> T fromJson(String json, Class<T> type) {
    try {
      return GSON.fromJson(json, type);
    } catch (JsonParseException e) {
      return null;
    }
  }
}
