/*
 * Monthly records page whose getState answers "1", the running passes of getMonthlyRecordList.
 */
package record;

/**
 * The "进行中" page of the monthly records.
 */
public class MonthlyGroupFragment extends MonthlyFragment {

  public static MonthlyGroupFragment newInstance() {
    return new MonthlyGroupFragment();
  }

  @Override
  protected String getState() {
    return "1";
  }
}
