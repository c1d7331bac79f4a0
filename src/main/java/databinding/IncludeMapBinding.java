/*
 * Resolves the map panel's views under one root, including a Baidu TextureMapView and custom
 * marker and zoom widgets. It also builds a nested button-group binding from the include_refresh
 * view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.widget.SpotMarkerView;
import com.zenvetia.xdpark.widget.ZoomControlView;

public abstract class IncludeMapBinding extends ViewDataBinding {
  public final IncludeMapBtGroupBinding includeRefresh;
  public final ImageView ivCurrentScan;
  public final ImageView ivLookMore;
  public final ImageView ivMapLocation;
  public final LinearLayout linearMapSearch;
  public final LinearLayout llMaptip;
  public final TextureMapView map;
  public final SpotMarkerView spotMarkerView;
  public final TextView tvMapSearch;
  public final ZoomControlView ZoomControlView;

  protected IncludeMapBinding(View root) {
    super(root);
    // The include_refresh view becomes the root of IncludeMapBtGroupBindingImpl, whose sixteen
    // lookups run immediately; if that view is null, the first of them throws
    // NullPointerException.
    includeRefresh = new IncludeMapBtGroupBindingImpl(null, root.findViewById(R.id.include_refresh));
    ivCurrentScan = root.findViewById(R.id.iv_current_scan);
    ivLookMore = root.findViewById(R.id.iv_look_more);
    ivMapLocation = root.findViewById(R.id.iv_map_location);
    linearMapSearch = root.findViewById(R.id.linear_map_search);
    llMaptip = root.findViewById(R.id.ll_maptip);
    map = root.findViewById(R.id.map);
    spotMarkerView = root.findViewById(R.id.spot_marker_view);
    tvMapSearch = root.findViewById(R.id.tv_map_search);
    // This field has the same name as its type, so inside this class a bare ZoomControlView in an
    // expression refers to the field, not the class.
    ZoomControlView = root.findViewById(R.id.ZoomControlView);
  }
}
