// Stand-in for the Baidu map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, native, not usable on the JVM):
// the map view. It holds its BaiduMap and passes taps and drags to it; it draws no tiles, scale
// bar or zoom buttons, so those settings and the renderer's lifecycle calls have nothing to do.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
  private final BaiduMap map = new BaiduMap(this);
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean dragging;

  public TextureMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaiduMap getMap() {
    return map;
  }

  public void showZoomControls(boolean show) {
  }

  public void setScaleControlPosition(Point point) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    map.touch(event);
    // Only first-finger down, move and up are read; extra pointers and cancels fall to default, so
    // the real view's pinch zoom and rotation never happen.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        boolean first = !dragging;
        if (first && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
          break;
        }
        dragging = true;
        map.drag(event.getX() - lastX, event.getY() - lastY, first);
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          map.dragEnded();
        } else {
          map.tap(event.getX(), event.getY());
        }
        break;
      default:
        break;
    }
    return true;
  }
}
