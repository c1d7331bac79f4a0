/*
 * Wraps a FrameLayout root and builds a nested RelativeInfoBinding from the relative_info view
 * inside it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

/**
 * The park detail sheet (layout include_result_info, which the mapper doesn't list: its parent binding builds it).
 */
public class IncludeResultInfoBinding extends ViewDataBinding {
  public final FrameLayout includeResultInfo;
  public final RelativeInfoBinding relativeInfo;

  public IncludeResultInfoBinding(View root) {
    super(root);
    // A root that is not a FrameLayout fails with ClassCastException here, before relativeInfo is
    // built.
    includeResultInfo = (FrameLayout) root;
    relativeInfo = new RelativeInfoBinding(root.findViewById(R.id.relative_info));
  }
}
