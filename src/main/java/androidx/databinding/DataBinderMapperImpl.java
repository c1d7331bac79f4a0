/*
 * Answers data binding lookups by asking a chain of mappers in order: first the app's own mapper,
 * then each mapper that one lists; the first answer wins.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry mapper: asks the app's own mapper first, then each mapper it lists.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mappers = new ArrayList<>();

  public DataBinderMapperImpl() {
    DataBinderMapper app = new com.zenvetia.xdpark.DataBinderMapperImpl();
    mappers.add(app);
    // The order here is the lookup order, so the app's own mapper answers for a layout before any
    // listed one.
    mappers.addAll(app.getDataBinderMappers());
  }

  @Override
  public ViewDataBinding getDataBinding(DataBindingComponent component, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.getDataBinding(component, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinding(DataBindingComponent component, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.getDataBinding(component, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers) {
      int layoutId = mapper.getLayoutId(tag);
      // 0 means the mapper does not know the tag, and 0 is also what comes back when no mapper
      // does.
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }
}
