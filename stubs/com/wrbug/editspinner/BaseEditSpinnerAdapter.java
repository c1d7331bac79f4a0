// Stand-in for EditSpinner's list adapter (WrBug's editspinner, not served; the library's base
// adapter and the simple one it fills in one): the drop-down's suggestions, one line each.
package com.wrbug.editspinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class BaseEditSpinnerAdapter extends ArrayAdapter<String> {

  public BaseEditSpinnerAdapter(Context context, List<String> items) {
    super(context, android.R.layout.simple_list_item_1, items);
  }

  public String getItemString(int position) {
    return getItem(position);
  }
}
