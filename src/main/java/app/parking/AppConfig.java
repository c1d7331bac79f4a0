/*
 * Keeps the app-wide settings in static fields. The page addresses are built from getBaseUrl once,
 * when the class loads. Other fields are mutable and are filled in by other parts of the app, for
 * example before a WeChat payment or at start.
 */
package app.parking;

/**
 * The app's settings. The server's address is read from the system property "xdpark.server",
 * with this machine as the default.
 */
public final class AppConfig {
  public static final String SERVER_PROPERTY = "xdpark.server";
  public static final String DEFAULT_SERVER = "http://127.0.0.1:8089";

  /** Province and city letters a typed plate starts with; the home screen sets the local ones. */
  public static String START_CARNUM = "";

  /** Seconds between two checks for a newer release. */
  public static final int CHECK_UPDATE_INTERVAL = 30 * 60;

  /** The district shown until the user is located; the first of AreaTable. */
  public static final String DEFAULT_CITY = "江岸区";

  /** The help page; the profile appends "?&rtrt=" and a cache-buster. */
  public static final String DEFAULT_HELP = getBaseUrl() + "/help";

  /** The invoice page; the token and device follow as a query. */
  public static final String INVOICE_URL = getBaseUrl() + "/invoice";

  /** The referral page; the user's mobile number is appended to it. */
  public static final String REFERRAL_URL = getBaseUrl() + "/referral/";

  /** The monthly-parking service agreement. */
  public static final String DEFAULT_JBBYPRIVACY_JB = getBaseUrl() + "/monthlyAgreement";

  /** The terms of use and the privacy policy. */
  public static final String DEFAULT_PROTOCOL = getBaseUrl() + "/protocol";

  /** The page of paying offline. */
  public static final String DEFAULT_XXJF = getBaseUrl() + "/offlinePay";

  /** Folder of the crash logs; XdParkApp creates it at start. */
  public static String CRASH_PATH;

  /** Folder of the cropped photos (no trailing "/"); XdParkApp sets it at start. */
  public static String CROPPHOTO_DIR;

  /** The service line's number (not known: the dialer opens empty). */
  public static final String PHONENUM = "";

  /** The page of the recharge bonus rules; the wallet appends its query. */
  public static final String RECHARGE_URL = getBaseUrl() + "/rechargeRules?";

  /** Which screen a WeChat payment belongs to: 3 the wallet, 6 the monthly pass. */
  public static int WXPAY_TYPE;

  /**
   * The class has only static members and is never instantiated.
   */
  private AppConfig() {
  }

  /**
   * Reads the property afresh on every call. A value set after class loading therefore reaches
   * later server calls but not the page constants above, which kept the value they read at
   * initialisation.
   */
  public static String getBaseUrl() {
    return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
  }
}
