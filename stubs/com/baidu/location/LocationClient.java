// Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location, native, not usable on the JVM):
// the device's position is a setting: the system property "xdpark.location" =
// "latitude,longitude,city,cityCode,district,address" (BD09). Each start or request delivers it on
// the main thread (and again every scanSpan ms while started); without the setting the answer is
// a failure (type 62).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
  public static final String FIX_PROPERTY = "xdpark.location";

  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
  private final Runnable deliver = this::deliver;
  private LocationClientOption option = new LocationClientOption();
  private boolean started;

  public LocationClient(Context context) {
  }

  public void setLocOption(LocationClientOption option) {
    this.option = option;
  }

  public void registerLocationListener(BDAbstractLocationListener listener) {
    listeners.add(listener);
  }

  public void start() {
    started = true;
    main.post(deliver);
  }

  public void stop() {
    started = false;
    main.removeCallbacks(deliver);
  }

  public boolean isStarted() {
    return started;
  }

  public int requestLocation() {
    if (!started) {
      return 1;
    }
    main.post(deliver);
    return 0;
  }

  private void deliver() {
    if (!started) {
      return;
    }
    BDLocation location = new BDLocation();
    String fix = System.getProperty(FIX_PROPERTY);
    if (fix != null) {
      String[] parts = fix.split(",", 6);
      // Always the network type 161 here; the real SDK also reports GPS fixes (61).
      location.locType = BDLocation.TypeNetWorkLocation;
      location.latitude = Double.parseDouble(parts[0]);
      location.longitude = Double.parseDouble(parts[1]);
      if (option.needAddress) {
        location.city = parts[2];
        location.cityCode = parts[3];
        location.district = parts[4];
        location.addrStr = parts[5];
      }
    }
    for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
      listener.onReceiveLocation(location);
    }
    // Any positive span repeats here, while the real SDK repeats only for spans of at least 1000
    // ms and otherwise locates once.
    if (option.scanSpan > 0) {
      main.postDelayed(deliver, option.scanSpan);
    }
  }
}
