package com.zenvetia.xdpark.model;

/**
 * A monthly product of a charge zone: its name, price in fen and picture.
 */
public class ProductListItem {
  private String productid;
  private String product_name;
  private int price;
  private String img_url;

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
