/*
 * Read-only order answer. Which fields matter depends on the pay channel used, and the rest belong
 * to the other channels.
 */
package com.zenvetia.xdpark.net.bean;

/**
 * A new order and what its pay channel needs: lsh is the order serial; appId, notifyUrl and body
 * (the order string, which the server signs with the key it keeps) are Alipay's; appid,
 * partnerId, prepayid, noncestr, timestamp and sign are WeChat Pay's; token is the ABC bank's;
 * tn is UnionPay's.
 */
public class PayResponse {
  private String lsh;
  /**
   * appId and appid are two separate fields that differ only in case, one for Alipay and one for
   * WeChat Pay. Reading the wrong getter hands one channel the other channel's id.
   */
  private String appId;
  private String notifyUrl;
  private String body;
  private String appid;
  private String partnerId;
  private String prepayid;
  private String noncestr;
  /**
   * The timestamp is kept as a string and passed on as it is.
   */
  private String timestamp;
  /**
   * The server computes the signature, and the class only exposes it for reading.
   */
  private String sign;
  private String token;
  private String tn;

  public String getLsh() {
    return lsh;
  }

  public String getAppId() {
    return appId;
  }

  public String getNotifyUrl() {
    return notifyUrl;
  }

  public String getBody() {
    return body;
  }

  public String getAppid() {
    return appid;
  }

  public String getPartnerId() {
    return partnerId;
  }

  public String getPrepayid() {
    return prepayid;
  }

  public String getNoncestr() {
    return noncestr;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public String getSign() {
    return sign;
  }

  public String getToken() {
    return token;
  }

  public String getTn() {
    return tn;
  }
}
