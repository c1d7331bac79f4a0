package app.parking;

/**
 * What the running app knows about itself and its session.
 */
public final class AppState {
  /** The push client id of this device, sent with the vehicle list requests. */
  public static String clientId;
  /** The app's version name, shown on the About screen. */
  public static String version;
  /** Whether a user is signed in; kept in the preference "logined". */
  public static boolean logined;

  private AppState() {
  }
}
