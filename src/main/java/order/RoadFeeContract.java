/*
 * Single-method callback a fee page uses to push its unpaid count to the order tab's badge.
 */
package order;

/**
 * What the roadside fee page tells the order tab.
 */
public interface RoadFeeContract {
  interface Callback {
    /** The page lists count unpaid stays; fragmentType says which ("1" roadside, "2" lot). */
    void updateTabBadge(int count, String fragmentType);
  }
}
