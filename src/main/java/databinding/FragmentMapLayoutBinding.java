/*
 * Builds the map screen's binding tree: four child bindings are created from views found under the
 * root, alongside two plain view lookups.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.widget.scrolllayout.ScrollLayout;

public abstract class FragmentMapLayoutBinding extends ViewDataBinding {
  public final IncludeMapBinding includeMap;
  public final IncludeResultInfoBinding includeResultInfo;
  public final IncludeResultListBinding includeResultList;
  public final RelativeLayout linearMapLeftReturnWithe;
  public final RelativePositionBinding relativePosition;
  public final ScrollLayout scrollLayout;

  protected FragmentMapLayoutBinding(View root) {
    super(root);
    // The include_map view becomes the root of IncludeMapBindingImpl, which builds its own
    // IncludeMapBtGroupBinding, so constructing this binding constructs the whole map subtree.
    includeMap = new IncludeMapBindingImpl(null, root.findViewById(R.id.include_map));
    // IncludeResultInfoBinding casts the view it receives to FrameLayout, so include_result_info
    // must be one.
    includeResultInfo = new IncludeResultInfoBinding(root.findViewById(R.id.include_result_info));
    includeResultList = new IncludeResultListBinding(root.findViewById(R.id.include_result_list));
    linearMapLeftReturnWithe = root.findViewById(R.id.linear_map_left_return_withe);
    relativePosition = new RelativePositionBinding(root.findViewById(R.id.relative_position));
    scrollLayout = root.findViewById(R.id.scroll_layout);
  }
}
