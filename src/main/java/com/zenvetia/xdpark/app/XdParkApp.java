package com.zenvetia.xdpark.app;

import android.app.Application;
import android.content.pm.PackageManager;

import app.parking.AppState;

public class XdParkApp extends Application {
  private static XdParkApp instance;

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
}
