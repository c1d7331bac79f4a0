/*
 * Read-only charge zone id and name; because it is Serializable, it can be passed whole in an
 * Intent extra.
 */
package com.zenvetia.xdpark.model;

import java.io.Serializable;

/**
 * A charge zone (group of roadside park points) with monthly products.
 */
public class GroupBean implements Serializable {
  private String groupid;
  private String groupname;

  public String getGroupid() {
    return groupid;
  }

  public String getGroupname() {
    return groupname;
  }
}
