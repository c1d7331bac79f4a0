/*
 * Application that holds the process-wide state: a static instance, the WalletPresenter for the
 * signed-in user, the KeyProvider, and a LocationHelper made on request. onCreate registers the
 * activity stack, stores the version name for version checks, and sets up the crash and
 * cropped-photo paths. It also sends uncaught exceptions to ErrorCustomeActivity. closeApp and
 * restartApp end the process outright.
 */
package com.zenvetia.xdpark.app;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.zenvetia.xdpark.ui.activity.gloableactivity.ErrorCustomeActivity;

import java.io.File;

import app.base.ActivityStack;
import app.parking.AppConfig;
import app.parking.AppState;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import location.LocationHelper;

import session.WalletPresenter;

public class XdParkApp extends Application {
  /**
   * Set in onCreate, so getInstance returns null before the application has been created.
   */
  private static XdParkApp instance;
  private LocationHelper locationHelper;
  private final WalletPresenter walletPresenter = new WalletPresenter();
  private final KeyProvider keyProvider = new KeyProvider();

  public static XdParkApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    try {
      // The version name that checkVersion sends as current_version.
      AppState.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // The lookup is for the app's own package; a failure is turned into an unchecked exception
      // rather than handled.
      throw new IllegalStateException(e);
    }
    AppConfig.CRASH_PATH = new File(getFilesDir(), "crash").getAbsolutePath();
    // Only the crash folder is created here; the photo folder is stored only as a path.
    new File(AppConfig.CRASH_PATH).mkdirs();
    AppConfig.CROPPHOTO_DIR = new File(getFilesDir(), "cropphoto").getAbsolutePath();
    // An uncaught exception opens the crash screen instead of the system's dialog.
    CustomActivityOnCrash.install(this);
    // The configuration is applied after install.
    CaocConfig.Builder.create().errorActivity(ErrorCustomeActivity.class).apply();
  }

  /** Ends the app's process, and with it every screen. */
  public void closeApp() {
    // Killing the process skips lifecycle callbacks, so the onDestroy of open screens does not
    // run.
    Process.killProcess(Process.myPid());
  }

  /** Reads back the session key the last login stored. */
  public KeyProvider getKeyProvider() {
    return keyProvider;
  }

  /** The location service the tabs share; null until initLocationHelper. */
  public LocationHelper getLocationHelper() {
    return locationHelper;
  }

  /** The holder of the signed-in user, shared by every screen. */
  public WalletPresenter getWalletPresenter() {
    return walletPresenter;
  }

  /** Opens the launcher screen in a new task and ends this process. */
  public void restartApp() {
    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (intent != null) {
      // CLEAR_TASK together with NEW_TASK drops the existing task's screens before the launcher
      // screen opens.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
    // Runs even when no launch intent was found; the app then just closes.
    closeApp();
  }

  public void initLocationHelper() {
    // Each call makes a new helper, replacing any earlier one.
    locationHelper = new LocationHelper(this);
  }
}
