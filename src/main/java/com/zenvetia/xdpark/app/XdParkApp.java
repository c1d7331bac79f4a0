package com.zenvetia.xdpark.app;

import android.app.Application;
import android.content.pm.PackageManager;

import app.parking.AppState;

import location.LocationHelper;

import session.WalletPresenter;

public class XdParkApp extends Application {
  private static XdParkApp instance;
  private LocationHelper locationHelper;
  private final WalletPresenter walletPresenter = new WalletPresenter();

  public static XdParkApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    try {
      AppState.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The location service the tabs share; null until initLocationHelper. */
  public LocationHelper getLocationHelper() {
    return locationHelper;
  }

  /** The holder of the signed-in user, shared by every screen. */
  public WalletPresenter getWalletPresenter() {
    return walletPresenter;
  }

  public void initLocationHelper() {
    locationHelper = new LocationHelper(this);
  }
}
