/*
 * History page: is_pay "1" with a null type makes ParkingRecordFragment leave type out of the
 * request, so paid stays of both kinds come back. The page also uses its own layout.
 */
package order;

import com.zenvetia.chuyunting.R;

/**
 * The order tab's history page: the user's paid stays of both kinds.
 */
public class ParkingHistoryFragment extends ParkingRecordFragment {

  public static ParkingHistoryFragment newInstance() {
    return new ParkingHistoryFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_parking_historyrecord;
  }

  @Override
  protected String getType() {
    return null;
  }

  @Override
  protected String getIsPay() {
    return "1";
  }
}
