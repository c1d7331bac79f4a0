/*
 * Read-only promotion fields filled from the server's reply; activityid and is_join tell whether
 * the picture, page and name apply.
 */
package com.zenvetia.xdpark.model;

/**
 * A promotion: activityid 0 when there is none; is_join "0" when the user may not take part; a
 * window promotion's picture, page and name.
 */
public class GetActivityResponse {
  private int activityid;
  private String is_join;
  private String activityimg;
  private String third_url;
  private String activityname;

  public String getActivityimg() {
    return activityimg;
  }

  public String getActivityname() {
    return activityname;
  }

  public String getThird_url() {
    return third_url;
  }

  public int getActivityid() {
    return activityid;
  }

  public String getIs_join() {
    return is_join;
  }
}
