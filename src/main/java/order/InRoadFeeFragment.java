/*
 * Roadside page of the order tab: type "1" with is_pay "0" makes ParkingRecordFragment ask only
 * for the user's unpaid roadside stays.
 */
package order;

/**
 * The order tab's roadside page: the user's unpaid roadside stays; their count goes to the tab.
 */
public class InRoadFeeFragment extends ParkingRecordFragment {

  public static InRoadFeeFragment newInstance() {
    return new InRoadFeeFragment();
  }

  @Override
  protected String getType() {
    return "1";
  }

  @Override
  protected String getIsPay() {
    return "0";
  }
}
