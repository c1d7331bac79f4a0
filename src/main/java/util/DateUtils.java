package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the crash log and the crop file names write them. */
public final class DateUtils {
  private DateUtils() {
  }

  public static long getTimestamp() {
    return System.currentTimeMillis();
  }

  public static String formatDate(Date date, String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
  }

  public static String formatNow(String pattern) {
    return formatDate(new Date(), pattern);
  }
}
