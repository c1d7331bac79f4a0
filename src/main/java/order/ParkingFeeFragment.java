/*
 * Parking-lot page: type "2" with is_pay "0" makes ParkingRecordFragment ask for unpaid lot stays
 * and report their count tagged "2".
 */
package order;

/**
 * The order tab's parking-lot page: the user's unpaid parking-lot stays; their count goes to the
 * tab.
 */
public class ParkingFeeFragment extends ParkingRecordFragment {

  public static ParkingFeeFragment newInstance() {
    return new ParkingFeeFragment();
  }

  @Override
  protected String getType() {
    return "2";
  }

  @Override
  protected String getIsPay() {
    return "0";
  }
}
