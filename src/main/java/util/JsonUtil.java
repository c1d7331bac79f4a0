package util;

import com.google.gson.Gson;

public final class JsonUtil {
  private static final Gson GSON = new Gson();

  private JsonUtil() {
  }

  public static String toJson(Object value) {
    return GSON.toJson(value);
  }

  /** Null for an empty text. */
  public static <T> T fromJson(String json, Class<T> type) {
    return GSON.fromJson(json, type);
  }
}
