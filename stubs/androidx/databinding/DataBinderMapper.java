// Stand-in for the AndroidX data-binding runtime (not served). Its members follow the names that
// com.zenvetia.xdpark.DataBinderMapperImpl overrides; a mapper with no layouts answers null and 0.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  /**
   * Abstract in AndroidX; this stub's base returns null instead.
   */
  public ViewDataBinding getDataBinding(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  public ViewDataBinding getDataBinding(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  public int getLayoutId(String tag) {
    return 0;
  }

  public List<DataBinderMapper> getDataBinderMappers() {
    return Collections.emptyList();
  }
}
