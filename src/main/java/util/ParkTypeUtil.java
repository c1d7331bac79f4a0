/*
 * Maps a two-digit lot classify code to the name shown for it.
 */
package util;

/**
 * The name of a parking lot's kind (parkpotclassify), as the park list names it.
 */
public final class ParkTypeUtil {
  private ParkTypeUtil() {
  }

  public static String getTypeName(String classify) {
    // Any code not listed, such as "08", gets the default name, and a null code throws
    // NullPointerException.
    switch (classify) {
      case "01":
        return "路侧停车场";
      case "02":
        return "广场式停车场";
      case "03":
        return "地下停车场";
      case "04":
        return "室内立体停车场";
      case "05":
        return "升降式停车库";
      case "06":
        return "地上停车场";
      case "07":
        return "单层停车场";
      case "09":
        return "其他停车场";
      case "10":
        return "服务区";
      default:
        return "封闭停车场";
    }
  }
}
