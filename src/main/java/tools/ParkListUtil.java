/*
 * Removes duplicate lots by parkpotid and keeps the first of each in its original order; merge
 * joins two lists and sends them through the same pass.
 */
package tools;

import com.zenvetia.xdpark.database.model.ParkPotInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins park lists: a lot listed twice (same parkpotid) is kept once, where it first appears.
 */
public final class ParkListUtil {
  private ParkListUtil() {
  }

  public static Collection<ParkPotInfo> distinct(List<ParkPotInfo> parks) {
    Map<String, ParkPotInfo> byId = new LinkedHashMap<>();
    for (ParkPotInfo park : parks) {
      // putIfAbsent keeps the earliest lot, and the linked map keeps the order in which ids were
      // first seen.
      byId.putIfAbsent(park.getParkpotid(), park);
    }
    return byId.values();
  }

  public static List<ParkPotInfo> merge(List<ParkPotInfo> first, List<ParkPotInfo> second) {
    // Example: first [A id 1] and second [B id 1, C id 2] give [A, C].
    List<ParkPotInfo> all = new ArrayList<>(first);
    all.addAll(second);
    return new ArrayList<>(distinct(all));
  }
}
