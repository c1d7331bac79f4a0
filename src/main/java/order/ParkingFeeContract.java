package order;

/**
 * What the parking-lot fee page tells the order tab.
 */
public interface ParkingFeeContract {
  interface Callback {
    void onBadgeCountChanged(int totalCount);

    /** The page lists count unpaid stays; its fragmentType is "2". */
    void updateTabBadge(int count, String fragmentType);
  }
}
