// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// the map of a TextureMapView. It holds its status, markers, info window and traffic layer, and calls
// its listeners as the real one does (status changes after the change, on the main thread); no
// tiles, icons or my-location layer are drawn.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
  private final TextureMapView view;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<Marker> markers = new ArrayList<>();
  private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), null, 12);
  private boolean trafficEnabled;
  private InfoWindow infoWindow;
  private OnMarkerClickListener markerClickListener;
  private OnMapClickListener mapClickListener;
  private OnMapTouchListener mapTouchListener;
  private OnMapStatusChangeListener statusListener;

  BaiduMap(TextureMapView view) {
    this.view = view;
  }

  public Overlay addOverlay(OverlayOptions options) {
    Overlay overlay = options.newOverlay();
    overlay.map = this;
    if (overlay instanceof Marker) {
      markers.add((Marker) overlay);
    }
    return overlay;
  }

  void removeOverlay(Overlay overlay) {
    markers.remove(overlay);
  }

  public MapStatus getMapStatus() {
    return status;
  }

  public Projection getProjection() {
    return new Projection(status, view.getWidth(), view.getHeight());
  }

  public void hideInfoWindow() {
    if (infoWindow != null) {
      view.removeView(infoWindow.view);
      infoWindow = null;
    }
  }

  public boolean isTrafficEnabled() {
    return trafficEnabled;
  }

  public void removeMarkerClickListener(OnMarkerClickListener listener) {
    if (markerClickListener == listener) {
      markerClickListener = null;
    }
  }

  /** No buildings are drawn. */
  public void setBuildingsEnabled(boolean enabled) {
  }

  public void setMapStatus(MapStatusUpdate update) {
    status = update.applyTo(status);
    MapStatus now = status;
    main.post(() -> {
      if (statusListener != null) {
        statusListener.onMapStatusChangeStart(now);
        statusListener.onMapStatusChangeStart(now, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        statusListener.onMapStatusChange(now);
        statusListener.onMapStatusChangeFinish(now);
      }
    });
  }

  /** The my-location layer is not drawn, so its settings and data have nothing to change. */
  public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
  }

  public void setMyLocationData(MyLocationData data) {
  }

  public void setMyLocationEnabled(boolean enabled) {
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    mapClickListener = listener;
  }

  /** No tiles to load: the map counts as loaded at once. */
  public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    main.post(callback::onMapLoaded);
  }

  public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    statusListener = listener;
  }

  public void setOnMapTouchListener(OnMapTouchListener listener) {
    mapTouchListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  /** No my-location icon is drawn to tap. */
  public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
  }

  public void setTrafficEnabled(boolean enabled) {
    // Only remembered for isTrafficEnabled; no traffic is drawn.
    trafficEnabled = enabled;
  }

  public void showInfoWindow(InfoWindow window) {
    hideInfoWindow();
    infoWindow = window;
    // The view's top-left corner is put at the point, yOffset pixels up, and it stays there
    // through later drags; the real map centres the window above the point and moves it with the
    // map.
    Point at = getProjection().toScreenLocation(window.position);
    window.view.setTranslationX(at.x);
    window.view.setTranslationY(at.y - window.yOffset);
    view.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
  }

  // ---- gestures, from TextureMapView

  void touch(MotionEvent event) {
    if (mapTouchListener != null) {
      mapTouchListener.onTouch(event);
    }
  }

  /** A tap hits the nearest marker within 24 dp of it, else the map at that point. */
  void tap(float x, float y) {
    Projection projection = getProjection();
    // With no icon drawn, the hit area is a fixed circle rather than the marker's icon as on the
    // real map; markers are tried from the last added, and a false from the listener passes the
    // tap on to the next one or the map.
    float reach = 24 * view.getResources().getDisplayMetrics().density;
    for (int i = markers.size() - 1; i >= 0; i--) {
      Point at = projection.toScreenLocation(markers.get(i).getPosition());
      if (Math.hypot(at.x - x, at.y - y) <= reach && markerClickListener != null
          && markerClickListener.onMarkerClick(markers.get(i))) {
        return;
      }
    }
    if (mapClickListener != null) {
      mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }
  }

  /** A drag moves the map with the finger; the change finishes when the finger lifts. */
  void drag(float dx, float dy, boolean first) {
    // Only one-finger pans come here; the real map's pinch zoom, rotation, tilt and fling are
    // absent, so a gesture never changes the zoom.
    Projection projection = getProjection();
    Point at = projection.toScreenLocation(status.target);
    status = new MapStatus(projection.fromScreenLocation(new Point(Math.round(at.x - dx), Math.round(at.y - dy))),
        status.targetScreen, status.zoom);
    if (statusListener != null) {
      if (first) {
        statusListener.onMapStatusChangeStart(status);
        statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
      }
      statusListener.onMapStatusChange(status);
    }
  }

  void dragEnded() {
    if (statusListener != null) {
      statusListener.onMapStatusChangeFinish(status);
    }
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng point);

    void onMapPoiClick(MapPoi poi);
  }

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }

  public interface OnMapStatusChangeListener {
    int REASON_GESTURE = 1;
    int REASON_API_ANIMATION = 2;
    int REASON_DEVELOPER_ANIMATION = 3;

    void onMapStatusChangeStart(MapStatus status);

    void onMapStatusChangeStart(MapStatus status, int reason);

    void onMapStatusChange(MapStatus status);

    void onMapStatusChangeFinish(MapStatus status);
  }

  public interface OnMapTouchListener {
    void onTouch(MotionEvent event);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMyLocationClickListener {
    boolean onMyLocationClick();
  }
}
