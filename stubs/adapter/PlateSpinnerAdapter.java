// Stand-in for the list adapter of EditSpinner (WrBug's editspinner, not served): the drop-down's
// suggestions, one line each.
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class PlateSpinnerAdapter extends ArrayAdapter<String> {

  public PlateSpinnerAdapter(Context context, List<String> items) {
    super(context, android.R.layout.simple_list_item_1, items);
  }

  public String getItemText(int position) {
    return getItem(position);
  }
}
