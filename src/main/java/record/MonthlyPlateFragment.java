/*
 * Monthly records page whose getState answers "2", the ended passes of getMonthlyRecordList.
 */
package record;

/**
 * The "已完成" page of the monthly records.
 */
public class MonthlyPlateFragment extends MonthlyFragment {

  public static MonthlyPlateFragment newInstance() {
    return new MonthlyPlateFragment();
  }

  @Override
  protected String getState() {
    return "2";
  }
}
