/*
 * Extends the roadside callback with a total-count notice, so a single tab listener can serve both
 * fee pages.
 */
package order;

/**
 * What the parking-lot fee page tells the order tab.
 */
public interface ParkingFeeContract {
  /** Told the page's count (fragmentType "2") through updateTabBadge. */
  interface Callback extends RoadFeeContract.Callback {
    void onBadgeCountChanged(int totalCount);
  }
}
