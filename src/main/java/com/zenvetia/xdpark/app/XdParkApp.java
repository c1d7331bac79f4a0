package com.zenvetia.xdpark.app;

import android.app.Application;
import android.content.pm.PackageManager;

import app.parking.AppState;

import session.WalletPresenter;

public class XdParkApp extends Application {
  private static XdParkApp instance;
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

  /** The holder of the signed-in user, shared by every screen. */
  public WalletPresenter getWalletPresenter() {
    return walletPresenter;
  }
}
