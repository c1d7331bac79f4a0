/*
 * Builds two text buttons in a vertical column, "+" above "-", that change the zoom of the map
 * given through setMapView.
 */
package com.zenvetia.xdpark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;

/**
 * The map's zoom buttons, in place of the map's own: "+" zooms in one level, "-" out.
 */
public class ZoomControlView extends LinearLayout {
  private TextureMapView mapView;

  public ZoomControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    addButton("+", true);
    addButton("-", false);
  }

  public void setMapView(TextureMapView mapView) {
    this.mapView = mapView;
  }

  private void addButton(String word, boolean in) {
    TextView button = new TextView(getContext());
    button.setText(word);
    // setTextSize takes sp here, while the padding values are raw pixels.
    button.setTextSize(22);
    button.setPadding(24, 4, 24, 4);
    button.setOnClickListener(v -> {
      // Taps do nothing until setMapView has been called.
      if (mapView != null) {
        // Each tap moves one zoom level, applied as a map status update.
        mapView.getMap().setMapStatus(in ? MapStatusUpdateFactory.zoomIn() : MapStatusUpdateFactory.zoomOut());
      }
    });
    addView(button);
  }
}
