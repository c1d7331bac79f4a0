/*
 * Draws one marker per parking lot and keeps a marker-to-lot map, so a tap can be traced back to
 * its lot. It tracks one selected marker, which has its own icon, together with a state number.
 * addMarkers rebuilds everything, and focusMarker, setDetailShown, restore, reset and
 * clearSelection move the state between 0 and 3. Marker taps and info-window name taps both pass
 * through onParkTapped to the listener. Marker taps arrive only after the owner sets this object
 * as the map's marker click listener.
 */
package map;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.xdpark.database.model.ParkPotInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The park markers on the map tab's map. One marker can be selected (its own icon, and an info
 * window with the lot's name and a navigate word); a tap on a marker or on the window's name
 * reports the lot, a tap on "导航" asks for navigation.
 * States: 0 markers shown, 1 one marker focused, 2 its detail shown, 3 selection put back.
 */
public class MarkerManager implements BaiduMap.OnMarkerClickListener {
  private final BaiduMap map;
  private final BaseActivity activity;
  private final List<Marker> markers = new ArrayList<>();
  /**
   * Lets a tapped marker be traced to its lot, and a lot back to its marker; it is rebuilt
   * together with markers on every addMarkers.
   */
  private final Map<Marker, ParkPotInfo> parks = new HashMap<>();
  /**
   * Both icons are built once and shared by every marker.
   */
  private final BitmapDescriptor normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_park);
  private final BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_park_selected);
  private OnParkClickListener listener;
  private Marker selected;
  /**
   * 0 markers shown, 1 one focused, 2 its detail shown, 3 selection put back; the owner reads it
   * through getState.
   */
  private int state;

  private MarkerManager(BaiduMap map, BaseActivity activity) {
    this.map = map;
    this.activity = activity;
  }

  public static MarkerManager create(BaiduMap map, BaseActivity activity) {
    return new MarkerManager(map, activity);
  }

  /** No manager is kept beyond its map tab, so there is nothing to let go. */
  public static void release() {
  }

  public void setOnParkClickListener(OnParkClickListener listener) {
    this.listener = listener;
  }

  public List<Marker> getMarkers() {
    return markers;
  }

  public int getState() {
    return state;
  }

  public Marker getSelectedMarker() {
    return selected;
  }

  /** Puts these lots' markers in place of the current ones, the one with selectedId selected. */
  public void addMarkers(List<ParkPotInfo> list, String selectedId) {
    // Old overlays are removed from the map before the lists are cleared; once cleared, nothing
    // would reach them to remove them.
    for (Marker marker : markers) {
      marker.remove();
    }
    markers.clear();
    parks.clear();
    selected = null;
    for (ParkPotInfo park : list) {
      // A null selectedId selects nothing; each lot's parkpotid must be non-null, since equals is
      // called on it.
      boolean chosen = park.getParkpotid().equals(selectedId);
      Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(positionOf(park))
          .icon(chosen ? selectedIcon : normalIcon));
      markers.add(marker);
      parks.put(marker, park);
      if (chosen) {
        selected = marker;
      }
    }
    // A rebuild always returns to state 0, even when a lot was selected during it.
    state = 0;
  }

  /** Opens the lot's info window over its marker (mode 1: in the list view). */
  public void showInfoWindow(ParkPotInfo park, int mode) {
    LinearLayout window = new LinearLayout(activity);
    window.setGravity(Gravity.CENTER_VERTICAL);
    window.setBackgroundResource(R.drawable.bg_round_top);
    TextView name = new TextView(activity);
    name.setText(park.getParkpotname());
    name.setOnClickListener(v -> onParkTapped(park));
    TextView navigate = new TextView(activity);
    navigate.setText("导航");
    navigate.setPadding(24, 0, 0, 0);
    // Navigation goes straight to the listener set through setOnParkClickListener, with the
    // window's lot.
    navigate.setOnClickListener(v -> listener.onNavigate(park));
    window.addView(name);
    window.addView(navigate);
    // The window is anchored at the lot's coordinate with a y offset of 60; showing it replaces
    // any window the map already shows.
    map.showInfoWindow(new InfoWindow(window, positionOf(park), 60));
  }

  public void focusMarker(String parkpotid) {
    for (Marker marker : markers) {
      // Every marker whose lot matches gets the selected icon, and the last match stays selected.
      // Icons of earlier selections keep whatever they had.
      if (parks.get(marker).getParkpotid().equals(parkpotid)) {
        selected = marker;
        marker.setIcon(selectedIcon);
        state = 1;
      }
    }
  }

  public void setDetailShown(boolean shown) {
    // Hiding the detail falls back to 1 while a marker is still selected, and to 0 otherwise.
    state = shown ? 2 : selected != null ? 1 : 0;
  }

  /** Every marker back to its plain icon, no info window. */
  public void reset() {
    // selected is kept, so a later restore or clearSelection still reaches that marker.
    for (Marker marker : markers) {
      marker.setIcon(normalIcon);
    }
    map.hideInfoWindow();
    state = 0;
  }

  /** The selected marker gets its plain icon back. */
  public void restore() {
    if (selected != null) {
      selected.setIcon(normalIcon);
    }
    // State 3 is set even when no marker was selected.
    state = 3;
  }

  public void clearSelection() {
    restore();
    map.hideInfoWindow();
    selected = null;
    state = 0;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    ParkPotInfo park = parks.get(marker);
    // Returning false leaves the tap to the map for markers this manager did not add, or while no
    // listener is set.
    if (park == null || listener == null) {
      return false;
    }
    onParkTapped(park);
    return true;
  }

  private void onParkTapped(ParkPotInfo park) {
    for (Map.Entry<Marker, ParkPotInfo> entry : parks.entrySet()) {
      // Matches by identity, so only the instance stored by addMarkers selects its marker. Any
      // other copy leaves selected unchanged before the listener is told.
      if (entry.getValue() == park) {
        selected = entry.getKey();
      }
    }
    listener.onParkClick(park);
  }

  private static LatLng positionOf(ParkPotInfo park) {
    // baidula is read as latitude and baidulo as longitude; a value that is not a number throws
    // NumberFormatException.
    return new LatLng(Double.parseDouble(park.getBaidula()), Double.parseDouble(park.getBaidulo()));
  }

  public interface OnParkClickListener {
    void onNavigate(ParkPotInfo park);

    void onParkClick(ParkPotInfo park);
  }
}
