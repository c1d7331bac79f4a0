/*
 * Pairs each district name with its area code by array position, so both arrays must keep the same
 * length and order.
 */
package app.parking;

/**
 * The districts the service covers and their area codes, in the same order.
 */
public final class AreaTable {
  public static final String[] AREA_NAMES = {"江岸区", "江汉区", "硚口区", "汉阳区", "武昌区"};
  public static final String[] AREA_CODES = {"420102", "420103", "420104", "420105", "420106"};

  private AreaTable() {
  }

  /** The district's position in the table; a district outside it counts as the first. */
  public static int findAreaIndex(String district) {
    for (int i = 0; i < AREA_NAMES.length; i++) {
      if (AREA_NAMES[i].equals(district)) {
        return i;
      }
    }
    // An unknown or null district falls back to 0. For example, findAreaIndex(null) gives 0, the
    // same index as the first district.
    return 0;
  }
}
