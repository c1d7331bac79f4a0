/*
 * Stores the vehicle list as one JSON string under the "vehicles" preference. saveAll replaces the
 * whole list, load parses it back into a new list, and clear overwrites it. The Context parameters
 * are not used; all storage goes through PreferenceUtils.
 */
package cache;

import android.content.Context;

import com.zenvetia.xdpark.database.model.VehicleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.JsonUtil;
import util.PreferenceUtils;

/**
 * The user's bound vehicles as last listed by the server, kept on the device so the screens can
 * show them before asking again.
 */
public final class VehicleCache {
  private static final String KEY = "vehicles";

  private VehicleCache() {
  }

  public static void clear(Context context) {
    PreferenceUtils.putString(KEY, "");
  }

  /** The unread notices, counted under a key and the user's number by whoever receives them. */
  public static final class MessageCounter {
    private MessageCounter() {
    }

    public static Integer countUnread(Context context, String key, String mobileNum) {
      // The preference key is key followed by mobileNum. For example, key "msg" and number "n1"
      // read "msgn1"; when nothing is stored the count is 0.
      return PreferenceUtils.getInt(key + mobileNum, 0);
    }
  }

  /** Reads and writes the cached vehicle list. */
  public static final class VehicleCacheStore {
    private VehicleCacheStore() {
    }

    public static Integer getCount(Context context) {
      // Parses the whole stored list on every call.
      return load(context).size();
    }

    /** The cached vehicles in the server's order; empty when none are cached. */
    public static ArrayList<VehicleInfo> load(Context context) {
      VehicleInfo[] vehicles = JsonUtil.fromJson(PreferenceUtils.getString(KEY), VehicleInfo[].class);
      // A null parse result becomes an empty list, and the returned list is a new one the caller
      // may change.
      return vehicles == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(vehicles));
    }

    public static void saveAll(Context context, List<VehicleInfo> vehicles) {
      PreferenceUtils.putString(KEY, JsonUtil.toJson(vehicles));
    }
  }
}
