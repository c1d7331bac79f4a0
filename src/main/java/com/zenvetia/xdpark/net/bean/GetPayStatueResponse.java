/*
 * Read-only answer telling whether an order is paid.
 */
package com.zenvetia.xdpark.net.bean;

public class GetPayStatueResponse {
  /** "1" paid, "0" not yet. */
  private String is_pay;

  public String getIs_pay() {
    return is_pay;
  }
}
