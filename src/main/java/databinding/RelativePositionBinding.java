/*
 * Gives the title bar's two text views and the bar itself. The two views are found by id under the
 * root, and the root view is taken as the bar.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

/**
 * The expanded list's title bar (layout relative_position, which the mapper doesn't list: its parent binding builds it).
 */
public class RelativePositionBinding extends ViewDataBinding {
  public final TextView ivMapReturnLeftTop;
  public final TextView ivMapTitleCenterTop;
  public final LinearLayout relativePosition;

  public RelativePositionBinding(View root) {
    super(root);
    ivMapReturnLeftTop = root.findViewById(R.id.iv_map_return_left_top);
    ivMapTitleCenterTop = root.findViewById(R.id.iv_map_title_center_top);
    // The root itself is the bar, so it must be a LinearLayout; a root of any other type throws
    // ClassCastException here.
    relativePosition = (LinearLayout) root;
  }
}
