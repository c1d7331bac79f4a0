// Stand-in for the AndroidX data-binding runtime (not served): inflates a layout and asks the app's
// mappers for its binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return bindChildren(content, 0, layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                      ViewGroup parent, boolean attachToParent) {
    int before = parent != null && attachToParent ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (parent != null && attachToParent) {
      return bindChildren(parent, before, layoutId);
    }
    return (T) MAPPER.getDataBinding(null, view, layoutId);
  }

  /** The binding of a view inflated from a mapped layout, found through its root tag. */
  public static <T extends ViewDataBinding> T bind(View root) {
    // Unlike AndroidX, which first returns a view's existing binding and throws when the tag names
    // no layout, this stub always asks the mapper anew, passing layout 0 on.
    return (T) MAPPER.getDataBinding(null, root, MAPPER.getLayoutId((String) root.getTag()));
  }

  private static <T extends ViewDataBinding> T bindChildren(ViewGroup parent, int start, int layoutId) {
    int count = parent.getChildCount() - start;
    if (count == 1) {
      return (T) MAPPER.getDataBinding(null, parent.getChildAt(start), layoutId);
    }
    View[] views = new View[count];
    for (int i = 0; i < count; i++) {
      views[i] = parent.getChildAt(start + i);
    }
    return (T) MAPPER.getDataBinding(null, views, layoutId);
  }
}
