/*
 * Read-only description of one home-screen menu, built either by the constructor or from a server
 * answer.
 */
package com.zenvetia.xdpark.model;

/**
 * A menu of the home screen: which feature it opens (itemId), its name, icon and group, isshow "0"
 * where the feature is not offered, menutype "1" when it opens in the app.
 */
public class MenuItem {
  private long itemId;
  private String name;
  private String icon;
  private String group;
  private String isshow;
  private String menutype;

  /**
   * Sets only the name, icon and itemId, so group, isshow and menutype stay null. Checks on them
   * should call equals on the literal (for example "0".equals(isshow)) so a null value does not
   * throw.
   */
  public MenuItem(String name, String icon, long itemId) {
    this.name = name;
    this.icon = icon;
    this.itemId = itemId;
  }

  public long getItemId() {
    return itemId;
  }

  public String getName() {
    return name;
  }

  public String getGroup() {
    return group;
  }

  public String getIsshow() {
    return isshow;
  }

  public String getMenutype() {
    return menutype;
  }
}
