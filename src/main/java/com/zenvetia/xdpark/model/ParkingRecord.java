/*
 * Read-only stay record for the user's parking history.
 */
package com.zenvetia.xdpark.model;

/**
 * A stay of one of the user's vehicles: where, when, and its fee in fen.
 */
public class ParkingRecord {
  private String plate_no;
  private String parkpotname;
  private String in_time;
  /**
   * In fen, so 150 is 1.50 yuan.
   */
  private int fee;

  public String getPlate_no() {
    return plate_no;
  }

  public String getParkpotname() {
    return parkpotname;
  }

  public String getIn_time() {
    return in_time;
  }

  public int getFee() {
    return fee;
  }
}
