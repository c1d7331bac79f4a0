package order;

/**
 * What the roadside fee page tells the order tab.
 */
public interface RoadFeeContract {
  interface Callback {
    /** The page lists count unpaid stays; its fragmentType is "1". */
    void updateTabBadge(int count, String fragmentType);
  }
}
