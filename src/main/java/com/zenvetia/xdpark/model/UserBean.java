/*
 * Read-only profile of the signed-in user; because it is Serializable, it can be passed whole
 * between screens.
 */
package com.zenvetia.xdpark.model;

import java.io.Serializable;

/**
 * The signed-in user as the server describes it. Balances are in fen.
 */
public class UserBean implements Serializable {
  private String mobilenum;
  private String nickname;
  private String head_mimg_path;
  /**
   * These push switches are ints, unlike the string flags used elsewhere, so they compare as
   * numbers.
   */
  private int is_msg_push;
  private int is_sms_push;
  /** "1" balance, "2" Alipay, "3" WeChat. */
  private String preferential_pay;
  /**
   * All three balances are in fen, so 1050 is 10.50 yuan. Nothing here checks that the fixed and
   * unfixed parts add up to sys_balance.
   */
  private int sys_balance;
  private int sys_balance_fixed;
  private int sys_balance_unfixed;

  public String getMobilenum() {
    return mobilenum;
  }

  public String getNickname() {
    return nickname;
  }

  public String getHead_mimg_path() {
    return head_mimg_path;
  }

  public int getIs_msg_push() {
    return is_msg_push;
  }

  public int getIs_sms_push() {
    return is_sms_push;
  }

  public String getPreferential_pay() {
    return preferential_pay;
  }

  public int getSys_balance() {
    return sys_balance;
  }

  public int getSys_balance_fixed() {
    return sys_balance_fixed;
  }

  public int getSys_balance_unfixed() {
    return sys_balance_unfixed;
  }
}
