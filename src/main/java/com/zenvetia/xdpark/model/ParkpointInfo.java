/*
 * Read-only park point id, name and address; because it is Serializable, it can travel in an
 * Intent extra.
 */
package com.zenvetia.xdpark.model;

import java.io.Serializable;

/**
 * A roadside park point of a charge zone.
 */
public class ParkpointInfo implements Serializable {
  private String parkpotid;
  private String parkpotname;
  private String address;

  public String getAddress() {
    return address;
  }

  public String getParkpotid() {
    return parkpotid;
  }

  public String getParkpotname() {
    return parkpotname;
  }
}
