// Stand-in for EditSpinner (WrBug's editspinner, not served): a text field with an arrow that drops
// down a list of suggestions; a picked one fills the field.
package com.wrbug.editspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import java.util.List;

public class EditSpinner extends LinearLayout {
  private final EditText editText;
  private final ListPopupWindow popup;
  private BaseEditSpinnerAdapter adapter;
  private int maxLine = Integer.MAX_VALUE;
  private AdapterView.OnItemClickListener onItemClickListener;

  public EditSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Typing neither filters nor opens the list in this stub, unlike EditSpinner, which filters
    // the suggestions by the typed text and drops them down.
    editText = new EditText(context);
    editText.setSingleLine();
    addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    ImageView arrow = new ImageView(context);
    arrow.setImageResource(android.R.drawable.arrow_down_float);
    arrow.setContentDescription("展开");
    arrow.setOnClickListener(v -> showDropDown());
    addView(arrow);
    popup = new ListPopupWindow(context);
    popup.setAnchorView(this);
    popup.setOnItemClickListener((parent, view, position, id) -> {
      setText(adapter.getItemString(position));
      popup.dismiss();
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(parent, view, position, id);
      }
    });
  }

  private void showDropDown() {
    if (adapter == null || adapter.getCount() == 0) {
      return;
    }
    int row = (int) (48 * getResources().getDisplayMetrics().density);
    popup.setHeight(adapter.getCount() > maxLine ? maxLine * row : ListPopupWindow.WRAP_CONTENT);
    popup.show();
  }

  public EditText getEditText() {
    return editText;
  }

  public String getText() {
    return editText.getText().toString();
  }

  public void setItemData(List<String> data) {
    adapter = new BaseEditSpinnerAdapter(getContext(), data);
    popup.setAdapter(adapter);
  }

  /** At most this many rows show at once; more scroll. */
  public void setMaxLine(int maxLine) {
    this.maxLine = maxLine;
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public void setText(String text) {
    editText.setText(text);
  }
}
