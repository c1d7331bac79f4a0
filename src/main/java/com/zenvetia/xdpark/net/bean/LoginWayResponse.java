/*
 * Read-only login-way switches. Each one is a string, so compare it with "1" or "0".
 */
package com.zenvetia.xdpark.net.bean;

/**
 * The login ways a user has on a device: "1" on, "0" off.
 */
public class LoginWayResponse {
  private String login_pwd;
  private String login_fingerprint;
  private String login_brushface;

  public String getLogin_brushface() {
    return login_brushface;
  }

  public String getLogin_pwd() {
    return login_pwd;
  }

  public String getLogin_fingerprint() {
    return login_fingerprint;
  }
}
