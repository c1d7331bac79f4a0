package com.zenvetia.xdpark.model;

/**
 * A menu of the home screen: which feature it opens (itemId), its name and group, isshow "0"
 * where the feature is not offered, menutype "1" when it opens in the app.
 */
public class MenuItem {
  private long itemId;
  private String name;
  private String group;
  private String isshow;
  private String menutype;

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
