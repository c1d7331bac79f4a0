/*
 * Read-only fee answer for a parking lot stay, with every amount held as an int in fen.
 */
package com.zenvetia.xdpark.net.bean;

/**
 * A parking lot stay's fee now (fen): paid so far, the discount and the total; service_type "2"
 * when a third party bills it with its own order.
 */
public class GetParkpotBusinessFeeResponse {
  private int payment;
  private int pay_preferential;
  private int payment_total;
  private String service_type;
  /**
   * These three fields describe the third party's own order; out_trade_totalfee is in fen like the
   * other amounts, while the order number and time stay strings.
   */
  private String out_trade_no;
  private String out_trade_time;
  private int out_trade_totalfee;

  public int getPayment() {
    return payment;
  }

  public int getPay_preferential() {
    return pay_preferential;
  }

  public int getPayment_total() {
    return payment_total;
  }

  public String getService_type() {
    return service_type;
  }

  public String getOut_trade_no() {
    return out_trade_no;
  }

  public String getOut_trade_time() {
    return out_trade_time;
  }

  public int getOut_trade_totalfee() {
    return out_trade_totalfee;
  }
}
