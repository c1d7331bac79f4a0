/*
 * Immutable group, title and menu list of one section; the list is the caller's own object, so
 * changes to it show here.
 */
package com.zenvetia.xdpark.model;

import java.util.List;

/** A section of the menu editor: its group, its title and its menus. */
public class EditItem {
  private final String group;
  private final String title;
  private final List<MenuItem> list;

  public EditItem(String group, String title, List<MenuItem> list) {
    this.group = group;
    this.title = title;
    this.list = list;
  }

  public String getGroup() {
    return group;
  }

  public String getTitle() {
    return title;
  }

  public List<MenuItem> getList() {
    return list;
  }
}
