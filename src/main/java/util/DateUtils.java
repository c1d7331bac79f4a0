/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone, and measures
 * the time elapsed since a stored time text.
 */
package util;

import java.text.ParseException;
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
    // Creates a new formatter on each call, because SimpleDateFormat is not thread-safe and must
    // not be shared.
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
  }

  public static String formatNow(String pattern) {
    return formatDate(new Date(), pattern);
  }

  /** Whole minutes from the time ("yyyy-MM-dd HH:mm:ss") until now. */
  public static int minutesSince(String time) {
    // Integer division truncates, so 150 seconds give 2; a time in the future gives zero or a
    // negative count.
    return (int) (secondsSince(time) / 60);
  }

  /** Seconds from the time ("yyyy-MM-dd HH:mm:ss") until now. */
  public static Long secondsSince(String time) {
    try {
      return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime()) / 1000;
    } catch (ParseException e) {
      // Text that can't be parsed becomes an unchecked exception that carries the text.
      throw new IllegalArgumentException(time, e);
    }
  }
}
