/*
 * Read-only id and name of a news category.
 */
package com.zenvetia.xdpark.model;

/**
 * A news category.
 */
public class CategoryItem {
  private int catid;
  private String catname;

  public int getCatid() {
    return catid;
  }

  public String getCatname() {
    return catname;
  }
}
