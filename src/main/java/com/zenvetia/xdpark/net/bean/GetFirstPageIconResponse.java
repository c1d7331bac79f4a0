/*
 * Read-only list of home menus; the list order is the display order.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.model.MenuItem;

import java.util.List;

/** The menus of the home screen, in the user's order. */
public class GetFirstPageIconResponse {
  private List<MenuItem> list;

  public List<MenuItem> getList() {
    return list;
  }
}
