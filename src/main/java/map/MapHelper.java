/*
 * Static helpers the map tabs share, holding no state of their own. They compute a lot's occupancy
 * percentage and move the map so that a coordinate sits at a given screen point. They also write
 * two preferences: the last fix as JSON and the current city code.
 */
package map;

import android.content.Context;
import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.zenvetia.xdpark.database.model.ParkPotInfo;
import com.zenvetia.xdpark.model.LocationBean;

import java.util.Arrays;

import app.parking.AppConfig;
import app.parking.AreaTable;
import util.JsonUtil;
import util.PreferenceUtils;

/**
 * Map and location helpers the tabs share.
 */
public final class MapHelper {
  private MapHelper() {
  }

  /** The share of the lot's spaces taken, in percent. */
  public static float getOccupancyRate(ParkPotInfo park) {
    // Taken spaces over total, times 100. With 40 spaces and 10 free this gives 30 * 100 / 40 =
    // 75.0; the float literal keeps the division from truncating.
    return (park.getTotalparklotcount() - park.getFreecount()) * 100f / park.getTotalparklotcount();
  }

  /** Puts the point at that screen point at this zoom; nothing while the map or the point is missing. */
  public static void moveToPoint(BaiduMap map, LatLng point, Point screenPoint, float zoom) {
    if (map == null || point == null) {
      return;
    }
    // targetScreen pins the target coordinate to that pixel instead of the map centre, so a point
    // can be shown clear of an overlay.
    map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
        new MapStatus.Builder().target(point).targetScreen(screenPoint).zoom(zoom).build()));
  }

  /** Keeps the fix as the preference "LocationBean", which the tabs read back at their next start. */
  public static void saveLocation(String address, String city, String district, double latitude, double longitude,
                                  String citycode) {
    PreferenceUtils.putString("LocationBean",
        JsonUtil.toJson(new LocationBean(address, city, district, latitude, longitude, citycode)));
  }

  /** The covered district (AreaTable) the fix lies in; outside them, the default city. */
  public static String resolveDistrict(String district, double latitude, double longitude, String citycode) {
    // Only the district name decides the result: a name missing from AreaTable.AREA_NAMES, null
    // included, yields AppConfig.DEFAULT_CITY.
    return Arrays.asList(AreaTable.AREA_NAMES).contains(district) ? district : AppConfig.DEFAULT_CITY;
  }

  /** Makes this city (its Baidu city code) the app's current one: the preference "citycode". */
  public static void switchCity(String citycode, Context context) {
    PreferenceUtils.putString("citycode", citycode);
  }
}
