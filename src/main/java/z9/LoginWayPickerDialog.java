/*
 * Shows a vertical list of login ways as tappable rows. A tap closes the dialog and reports the
 * row's position and text to the OnItemSelectedListener, if one is set. setData rebuilds the rows
 * from the given list. setWidth only stores a width that show() applies to the window after it is
 * showing, so setWidth has to come before show.
 */
package z9;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.DialogView;
import util.DpUtil;

/**
 * Lists the login ways; a tap closes the list and reports the way.
 */
public class LoginWayPickerDialog extends DialogView {
  private final LinearLayout content;
  private OnItemSelectedListener listener;
  private int width;

  public LoginWayPickerDialog(Context context) {
    super(context);
    content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    setContentView(content);
  }

  /** The ways, and the current login type. */
  public void setData(ArrayList<String> ways, int selected) {
    // Clearing first means a second setData replaces the rows instead of appending to them.
    content.removeAllViews();
    int padding = DpUtil.dp2px(getContext(), 16);
    for (int i = 0; i < ways.size(); i++) {
      TextView row = new TextView(getContext());
      row.setText(ways.get(i));
      row.setGravity(Gravity.CENTER);
      row.setPadding(padding, padding, padding, padding);
      // Each lambda needs its own effectively final copy of the loop index, and the text is read
      // from ways when the row is tapped; for example, tapping the third row reports (2,
      // ways.get(2)).
      int position = i;
      row.setOnClickListener(v -> {
        dismiss();
        if (listener != null) {
          listener.onSelected(position, ways.get(position));
        }
      });
      content.addView(row);
    }
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public void show() {
    // The layout is set only after super.show(), once the window exists; the stored width is in
    // pixels and the height wraps the rows.
    super.show();
    getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  public interface OnItemSelectedListener {
    void onSelected(int position, String value);
  }
}
