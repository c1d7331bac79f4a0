/*
 * Read-only record of a bought pass; its nested product carries the name and price of what was
 * bought.
 */
package com.zenvetia.xdpark.model;

/**
 * A monthly pass bought for a plate in a charge zone: where, which product and when it is valid.
 */
public class RoadMonthlyRecord {
  private String parkpotname;
  /**
   * Both dates are kept as the server's strings, and nothing here parses or checks them.
   */
  private String valid_startdate;
  private String valid_enddate;
  private ProductListItem product;

  public String getParkpotname() {
    return parkpotname;
  }

  public ProductListItem getProduct() {
    return product;
  }

  public String getValid_enddate() {
    return valid_enddate;
  }

  public String getValid_startdate() {
    return valid_startdate;
  }
}
