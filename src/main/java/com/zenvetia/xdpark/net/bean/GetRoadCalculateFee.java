/*
 * Read-only fee answer for a roadside stay, with every amount held as an int in fen.
 */
package com.zenvetia.xdpark.net.bean;

/** A roadside stay's fee now (fen): paid so far, the discount, the total and the promotion that applies. */
public class GetRoadCalculateFee {
  private int payment;
  private int paypreferential;
  private int paymenttotal;
  /**
   * An int that nothing here sets, so it reads 0 unless the answer supplies a promotion id.
   */
  private int activityid;

  public int getPayment() {
    return payment;
  }

  public int getPaypreferential() {
    return paypreferential;
  }

  public int getPaymenttotal() {
    return paymenttotal;
  }

  public int getActivityid() {
    return activityid;
  }
}
