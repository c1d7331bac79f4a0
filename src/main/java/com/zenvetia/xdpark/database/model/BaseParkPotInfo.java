/*
 * Holds the id and map position that every parking place has; ParkPotInfo adds the listing
 * details, so code that only places a spot can take this type.
 */
package com.zenvetia.xdpark.database.model;

/**
 * What every parking place on the map has: its id and its BD09 position (decimal strings).
 */
public class BaseParkPotInfo {
  private String parkpotid;
  private String baidula;
  private String baidulo;

  public String getParkpotid() {
    return parkpotid;
  }

  public void setParkpotid(String parkpotid) {
    this.parkpotid = parkpotid;
  }

  public String getBaidula() {
    return baidula;
  }

  public void setBaidula(String baidula) {
    this.baidula = baidula;
  }

  public String getBaidulo() {
    return baidulo;
  }

  public void setBaidulo(String baidulo) {
    this.baidulo = baidulo;
  }
}
