package order;

/**
 * The order tab's parking-lot page: the user's unpaid parking-lot stays; their count goes to the
 * tab.
 */
public class ParkingFeeFragment extends ParkingRecordFragment {
  private ParkingFeeContract.Callback callback;

  public static ParkingFeeFragment newInstance() {
    return new ParkingFeeFragment();
  }

  public void setCallback(ParkingFeeContract.Callback callback) {
    this.callback = callback;
  }

  @Override
  protected String getType() {
    return "2";
  }

  @Override
  protected String getIsPay() {
    return "0";
  }

  @Override
  protected void onRecordsLoaded(int count) {
    if (callback != null) {
      callback.updateTabBadge(count, "2");
    }
  }
}
