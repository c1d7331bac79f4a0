/*
 * Comparator that sorts parking lots by ascending distance.
 */
package com.zenvetia.xdpark.model;

import com.zenvetia.xdpark.database.model.ParkPotInfo;

import java.util.Comparator;

/**
 * Orders parking lots nearest first.
 */
public class ComparatorSortList implements Comparator<ParkPotInfo> {
  @Override
  public int compare(ParkPotInfo a, ParkPotInfo b) {
    // Integer.compare cannot overflow the way a subtraction can; 80 m sorts before 120 m, and
    // equal distances compare as 0.
    return Integer.compare(a.getDistance(), b.getDistance());
  }
}
