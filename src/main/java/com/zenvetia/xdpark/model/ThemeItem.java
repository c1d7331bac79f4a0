package com.zenvetia.xdpark.model;

/**
 * The app's current theme, kept in the preference "THEMEJSON".
 */
public class ThemeItem {
  private int themeid;

  public int getThemeid() {
    return themeid;
  }
}
