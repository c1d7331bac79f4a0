/*
 * Wraps a RelativeLayout root and looks up the scrollable result list and the rl_result_list
 * RelativeLayout beneath it.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.widget.scrolllayout.ScrollRecyclerView;

/**
 * The park list sheet (layout include_result_list, which the mapper doesn't list: its parent binding builds it).
 */
public class IncludeResultListBinding extends ViewDataBinding {
  public final RelativeLayout includeResultList;
  public final ScrollRecyclerView recyclerMapPlayground;
  public final RelativeLayout rlResultList;

  public IncludeResultListBinding(View root) {
    super(root);
    // The root itself is exposed as includeResultList, so it must be a RelativeLayout or this cast
    // throws.
    includeResultList = (RelativeLayout) root;
    // recycler_map_playground must be the library's ScrollRecyclerView, not a plain RecyclerView,
    // for this assignment to succeed.
    recyclerMapPlayground = root.findViewById(R.id.recycler_map_playground);
    rlResultList = root.findViewById(R.id.rl_result_list);
  }
}
