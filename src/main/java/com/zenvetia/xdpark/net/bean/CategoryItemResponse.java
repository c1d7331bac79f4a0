/*
 * Read-only list of news categories; nothing here sets it, so it may be null.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.model.CategoryItem;

import java.util.ArrayList;

/**
 * The news categories.
 */
public class CategoryItemResponse {
  private ArrayList<CategoryItem> list;

  public ArrayList<CategoryItem> getList() {
    return list;
  }
}
