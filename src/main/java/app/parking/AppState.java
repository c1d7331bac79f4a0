package app.parking;

/**
 * What the running app knows about itself and its session.
 */
public final class AppState {
  /** The app's version name, shown on the About screen. */
  public static String version;

  private AppState() {
  }
}
