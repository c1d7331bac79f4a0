/*
 * Read-only outcome of a balance refund request.
 */
package com.zenvetia.xdpark.net.bean;

public class BalanceRefundDataResponse {
  /** "1" refunded; anything else means the refund has to go through the mini program. */
  private String state;

  public String getState() {
    return state;
  }
}
