/*
 * Read-only theme choice restored from a stored preference.
 */
package com.zenvetia.xdpark.model;

/**
 * The app's current theme, kept in the preference "THEMEJSON".
 */
public class ThemeItem {
  /**
   * A numeric id kept apart from the colour code; the skin itself follows theme_color.
   */
  private int themeid;
  /** "1" red, "2" keep the current skin, "3" green, "4" gray; any other the default skin. */
  private String theme_color;

  public String getTheme_color() {
    return theme_color;
  }

  public int getThemeid() {
    return themeid;
  }
}
