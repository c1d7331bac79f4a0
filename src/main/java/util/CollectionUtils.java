package util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

public final class CollectionUtils {
  private CollectionUtils() {
  }

  /** An amount in fen as yuan with two decimals ("25.00"). */
  public static String formatAmount(int fen) {
    return BigDecimal.valueOf(fen, 2).toPlainString();
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /** An amount in yuan ("50", "0.5") as whole fen ("5000", "50"). */
  public static String toFen(String yuan) {
    return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
  }
}
