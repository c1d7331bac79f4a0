package order;

/**
 * The order tab's roadside page: the user's unpaid roadside stays; their count goes to the tab.
 */
public class InRoadFeeFragment extends ParkingRecordFragment {
  private RoadFeeContract.Callback callback;

  public static InRoadFeeFragment newInstance() {
    return new InRoadFeeFragment();
  }

  public void setCallback(RoadFeeContract.Callback callback) {
    this.callback = callback;
  }

  @Override
  protected String getType() {
    return "1";
  }

  @Override
  protected String getIsPay() {
    return "0";
  }

  @Override
  protected void onRecordsLoaded(int count) {
    if (callback != null) {
      callback.updateTabBadge(count, "1");
    }
  }
}
