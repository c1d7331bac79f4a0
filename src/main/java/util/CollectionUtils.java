package util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CollectionUtils {
  /** A plate made of letters only. */
  public static final Pattern PLATE_ALLZM = Pattern.compile("^[A-Z]+$");
  /** Province, city letter, then 5 (or 6 on a new-energy plate) letters and digits without I and O. */
  private static final Pattern PLATE = Pattern.compile(
      "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-HJ-NP-Z0-9]{5,6}$");

  private CollectionUtils() {
  }

  /** An amount in fen as yuan with two decimals ("25.00"). */
  public static String formatAmount(int fen) {
    return BigDecimal.valueOf(fen, 2).toPlainString();
  }

  /** A distance in metres as the lists show it: "350m", or "1.2km" from 1000 m on. */
  public static String formatDistance(int metres) {
    return metres < 1000 ? metres + "m" : String.format(Locale.US, "%.1fkm", metres / 1000f);
  }

  /** The nonce the app's web pages take (their "rtrt" parameter): new at each call. */
  public static String getUrlSuffix() {
    return String.valueOf(System.nanoTime());
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /** Whether the text is a whole plate number. */
  public static boolean isPlateValid(String plate) {
    return plate != null && PLATE.matcher(plate).matches();
  }

  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /** An amount in yuan ("50", "0.5") as whole fen ("5000", "50"). */
  public static String toFen(String yuan) {
    return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
  }
}
