/*
 * Drives a plate-entry keyboard. setup builds the cells from the layout, setPlateText fills them,
 * and each time the popup is shown it draws the keys for the next empty cell. position is the
 * single cursor all of these share: input writes at it and moves it on, remove steps it back and
 * clears that cell. Both redraw the keys and pass the joined cells to the listener. setup must run
 * before setPlateText or before the popup is shown, since both use cells and keys.
 */
package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.chuyunting.R;

import app.keyboard.KeyboardPopupWindow;
import app.keyboard.OnKeyActionListener;

/**
 * The plate keyboard at the bottom of the screen: a cell per plate character above the keys, the
 * provinces for the first cell and letters and digits for the others. Each key fills the next
 * empty cell and each delete empties the last one; the listener gets the plate so far.
 */
public class PlateKeyboardPopup extends KeyboardPopupWindow {
  private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
  private static final String CHARACTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
  /**
   * Keys are laid out ten to a row, so the 34 letters and digits make four rows of 10, 10, 10 and
   * 4.
   */
  private static final int KEYS_PER_ROW = 10;
  private final Activity activity;
  private final String plateType;
  private TextView[] cells;
  private LinearLayout keys;
  /** The next empty cell. */
  private int position;

  public PlateKeyboardPopup(Activity activity, String plateType, OnKeyActionListener listener) {
    super(activity, listener);
    this.activity = activity;
    this.plateType = plateType;
  }

  /** Builds the keyboard: 8 cells for a new-energy plate (51, 52), 7 for the others. */
  public void setup() {
    View content = inflateContent(R.layout.popup_plate_keyboard);
    ViewGroup row = content.findViewById(R.id.plate_cells);
    // The cell count comes from plateType and the layout's extra cells are hidden, so the layout
    // must hold at least eight cells.
    cells = new TextView["51".equals(plateType) || "52".equals(plateType) ? 8 : 7];
    for (int i = 0; i < row.getChildCount(); i++) {
      row.getChildAt(i).setVisibility(i < cells.length ? View.VISIBLE : View.GONE);
      if (i < cells.length) {
        cells[i] = (TextView) row.getChildAt(i);
      }
    }
    keys = content.findViewById(R.id.plate_keys);
    content.findViewById(R.id.plate_key_delete).setOnClickListener(v -> remove());
  }

  /** Fills the cells from the plate; a '-' (or a missing character) leaves its cell empty. */
  public void setPlateText(String plate) {
    position = 0;
    for (int i = 0; i < cells.length; i++) {
      // A position past the plate's end counts as '-', so a short plate leaves the remaining cells
      // empty.
      char c = i < plate.length() ? plate.charAt(i) : '-';
      cells[i].setText(c == '-' ? "" : String.valueOf(c));
      // position advances only through an unbroken run of filled cells from the start. "A1-3"
      // gives position 2, so the next key fills the third cell and the fourth keeps its 3.
      if (c != '-' && position == i) {
        position = i + 1;
      }
    }
  }

  @Override
  protected void onPopupShown() {
    showKeys();
  }

  private void showKeys() {
    keys.removeAllViews();
    // The first cell takes only the province keys; every later cell takes letters and digits.
    String set = position == 0 ? PROVINCES : CHARACTERS;
    LinearLayout row = null;
    for (int i = 0; i < set.length(); i++) {
      if (i % KEYS_PER_ROW == 0) {
        row = new LinearLayout(activity);
        keys.addView(row);
      }
      TextView key = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_plate_key, row, false);
      key.setText(String.valueOf(set.charAt(i)));
      key.setOnClickListener(v -> input(((TextView) v).getText().toString()));
      row.addView(key);
    }
  }

  private void input(String key) {
    // Keys pressed once every cell is filled are ignored.
    if (position >= cells.length) {
      return;
    }
    cells[position++].setText(key);
    listener.onKeyInput(joinTexts(cells));
    // Redrawn after each key, because moving past the first cell switches the key set.
    showKeys();
  }

  private void remove() {
    if (position == 0) {
      return;
    }
    cells[--position].setText("");
    listener.onKeyRemove(joinTexts(cells));
    showKeys();
  }
}
