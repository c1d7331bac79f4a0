/*
 * Read-only monthly product of a charge zone; it is also nested inside a bought-pass record.
 */
package com.zenvetia.xdpark.model;

/**
 * A monthly product of a charge zone: its name, price in fen, picture, and how long a pass lasts
 * (days, in the pay order's unit).
 */
public class ProductListItem {
  private String productid;
  private String product_name;
  /**
   * In fen, so 30000 is 300.00 yuan.
   */
  private int price;
  private String img_url;
  private int days;
  private int unit;

  public int getDays() {
    return days;
  }

  public int getUnit() {
    return unit;
  }

  public String getImg_url() {
    return img_url;
  }

  public int getPrice() {
    return price;
  }

  public String getProduct_name() {
    return product_name;
  }

  public String getProductid() {
    return productid;
  }
}
