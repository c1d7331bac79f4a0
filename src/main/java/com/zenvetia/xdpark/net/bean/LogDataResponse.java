/*
 * Read-only values filled from a login answer.
 */
package com.zenvetia.xdpark.net.bean;

/**
 * A login's answer: the session, the server's time, whether emulators are refused ("1"), and the
 * outcome of a referral.
 */
public class LogDataResponse {
  private String canvirtual;
  /**
   * The session comes as a string key plus an int id. Both are kept as they arrive, and neither is
   * checked here.
   */
  private String session_key;
  private int session_id;
  /**
   * The server's time is kept as a string and is not parsed here.
   */
  private String server_time;
  private String referral_state;
  private String referral_errorinfo;

  public String getCanvirtual() {
    return canvirtual;
  }

  public String getSession_key() {
    return session_key;
  }

  public int getSession_id() {
    return session_id;
  }

  public String getServer_time() {
    return server_time;
  }

  public String getReferral_state() {
    return referral_state;
  }

  public String getReferral_errorinfo() {
    return referral_errorinfo;
  }
}
