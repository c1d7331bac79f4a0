/*
 * Locates the device through one location client, created only when first needed, and passes each
 * result to every registered callback. startLocation creates the client on first use and registers
 * the shared listener. It then starts the client, or asks an already running client for a new fix.
 * stop halts the client but keeps it; release drops it, so the next start builds a fresh one. A
 * result counts as a fix only for the GPS and network location types; every other type reaches the
 * callbacks as onLocationFailed.
 */
package location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.model.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's location service (XdParkApp hands it out): it locates the device through the location
 * client and tells each registered callback the fix, with its address, or that none was had.
 */
public class LocationHelper {
  private LocationClient client;
  private final Context context;
  private final List<LocationCallback> callbacks = new ArrayList<>();
  private final LocationClientOption option = new LocationClientOption();
  private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
    @Override
    public void onReceiveLocation(BDLocation location) {
      // Only GPS and network types count as a fix; every other type, error codes included, is
      // reported as a failure with no bean built.
      boolean fixed = location.getLocType() == BDLocation.TypeGpsLocation
          || location.getLocType() == BDLocation.TypeNetWorkLocation;
      LocationBean bean = null;
      if (fixed) {
        bean = new LocationBean(location.getAddrStr(), location.getCity(), location.getDistrict(),
            location.getLatitude(), location.getLongitude(), location.getCityCode());
        bean.setDirection(location.getDirection());
      }
      // Iterates a copy, so a callback may add or remove callbacks (itself included) while being
      // told without a ConcurrentModificationException.
      for (LocationCallback callback : new ArrayList<>(callbacks)) {
        if (fixed) {
          callback.onLocationResult(bean);
        } else {
          callback.onLocationFailed();
        }
      }
    }
  };

  public LocationHelper(Context context) {
    // Keeps the application context, so the helper, which the app holds, never holds an activity.
    this.context = context.getApplicationContext();
    // Asks the client to fill in the address fields that the listener copies into the bean.
    option.setIsNeedAddress(true);
  }

  /** Stops the app's helper locating and lets its client go; its next startLocation makes a new one. */
  public static void release(Context context) {
    LocationHelper helper = ((XdParkApp) context.getApplicationContext()).getLocationHelper();
    if (helper != null && helper.client != null) {
      helper.client.stop();
      helper.client = null;
    }
  }

  public void addCallback(LocationCallback callback) {
    // A second registration of the same callback is ignored, so each callback is told each result
    // once.
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
    }
  }

  public void removeCallback(LocationCallback callback) {
    callbacks.remove(callback);
  }

  /** Asks for a fix now; continuous keeps one coming every 5 s until stop. */
  public void startLocation(boolean continuous) {
    if (client == null) {
      client = new LocationClient(context);
      client.registerLocationListener(listener);
    }
    // A scan span of 0 asks for a single fix; 5000 ms repeats it every five seconds until stop.
    option.setScanSpan(continuous ? 5000 : 0);
    client.setLocOption(option);
    // A running client only needs a fresh request; start on a stopped or new client delivers the
    // first fix.
    if (client.isStarted()) {
      client.requestLocation();
    } else {
      client.start();
    }
  }

  public void stop() {
    if (client != null) {
      client.stop();
    }
  }

  public interface LocationCallback {
    void onLocationResult(LocationBean location);

    default void onLocationFailed() {
    }
  }
}
