/*
 * Holds process-wide session state in static fields that any screen may read and write, with no
 * synchronization. Several fields mirror the preferences named in their comments, but the static
 * values themselves last only as long as the process.
 */
package app.parking;

import com.baidu.mapapi.model.LatLng;

/**
 * What the running app knows about itself and its session.
 */
public final class AppState {
  /** The push client id of this device, sent with the vehicle list requests. */
  public static String clientId;
  /** This device's id (UTDID), sent as "imei" at login. */
  public static String imei;
  /** The SIM's subscriber id, sent at login when known. */
  public static String imsi;
  /** The session key of the signed-in user, or the placeholder before login. */
  public static String key;
  /** The outcome of a referral at login: "1" done, "2" failed with referral_errorinfo. */
  public static String referral_errorinfo;
  /**
   * Holds the "1" or "2" outcome; referral_errorinfo is read only alongside "2".
   */
  public static String referral_state;
  /** The server's time at login. */
  public static String servertime;
  /** The session id of the signed-in user; kept in the preference "sessionid". */
  public static int sessionid;
  /** The app's version name, shown on the About screen. */
  public static String version;
  /** Whether a user is signed in; kept in the preference "logined". */
  public static boolean logined;
  /** The address of the last location fix. */
  public static String mLocAddress;
  /** The district of the last location fix, one of AreaTable's; kept in the preference "locDistrict". */
  public static String mLocDistrict;
  /** The last location fix (BD09). */
  public static LatLng mLocation;
  /** Whether the district charges for parking (1); kept in the preference "is_charge". */
  public static int Is_Charge;
  /** The district's operator and its name; kept in the preferences "optunitid" and "optunit_name". */
  public static int Optunitid;
  public static String Optunit_name;
  /** Whether the user may take roadside monthly passes ("1"); kept in the preference "roadside_vip". */
  public static String Roadside_vip;

  /**
   * Only static members; never instantiated.
   */
  private AppState() {
  }
}
