/*
 * Read-only outside order found for a pass renewal; because it is Serializable, it can be handed
 * to another screen in an Intent extra.
 */
package com.zenvetia.xdpark.net.bean;

import java.io.Serializable;

/** The outside order a monthly pass renews, when the server found one. */
public class ToCheckParkpotVipResponse implements Serializable {
  private String outTradeNo;
  /**
   * A string, unlike the int fen amounts in the other answers, so parse it before any arithmetic.
   */
  private String vipFee;
  private String outTradeTime;

  public String getOutTradeNo() {
    return outTradeNo;
  }

  public String getVipFee() {
    return vipFee;
  }

  public String getOutTradeTime() {
    return outTradeTime;
  }
}
