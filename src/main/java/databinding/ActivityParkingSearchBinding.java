/*
 * Binds a parking search screen: a search EditText, a ListView for results and a nested toolbar
 * binding, all found once under the root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityParkingSearchBinding extends ViewDataBinding {
  public final EditText etSearch;
  public final ListView lvSearchResult;
  public final ViewToolbarBinding toolbar;

  protected ActivityParkingSearchBinding(View root) {
    super(root);
    etSearch = root.findViewById(R.id.et_search);
    lvSearchResult = root.findViewById(R.id.lv_search_result);
    // The toolbar is built last here, which is harmless because no lookup depends on another.
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
  }
}
