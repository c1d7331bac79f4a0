package com.zenvetia.xdpark.model;

/** A promotion: activityid 0 when there is none; is_join "0" when the user may not take part. */
public class GetActivityResponse {
  private int activityid;
  private String is_join;

  public int getActivityid() {
    return activityid;
  }

  public String getIs_join() {
    return is_join;
  }
}
