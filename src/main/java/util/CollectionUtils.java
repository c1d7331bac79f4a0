package util;

import java.util.Collection;
import java.util.Locale;

public final class CollectionUtils {
  private CollectionUtils() {
  }

  /** A distance in metres as the lists show it: "350m", or "1.2km" from 1000 m on. */
  public static String formatDistance(int metres) {
    return metres < 1000 ? metres + "m" : String.format(Locale.US, "%.1fkm", metres / 1000f);
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }
}
