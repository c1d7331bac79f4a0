/*
 * Read-only news article; because it is Serializable, it can be handed to another screen whole in
 * an Intent extra.
 */
package com.zenvetia.xdpark.model;

import java.io.Serializable;

/**
 * A news article: its id, title and summary, and its counts (likes, shares) with whether it is
 * liked ("1").
 */
public class NewInfo implements Serializable {
  private long newsid;
  private String title;
  private String desprition;
  private int good_num;
  private int share_num;
  /**
   * A string flag rather than a boolean, so compare it with "1". When the answer lacks it, the
   * field stays null.
   */
  private String is_good;

  public long getNewsid() {
    return newsid;
  }

  public String getTitle() {
    return title;
  }

  public String getDesprition() {
    return desprition;
  }

  public int getGood_num() {
    return good_num;
  }

  public int getShare_num() {
    return share_num;
  }

  public String getIs_good() {
    return is_good;
  }
}
