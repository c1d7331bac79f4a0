/*
 * Listing record of one parking lot with plain accessors; ComparatorSortList orders lots by its
 * distance.
 */
package com.zenvetia.xdpark.database.model;

/**
 * A parking lot as the server lists it. parkpotclassify: "01" roadside, "02".."09" kinds of lot,
 * "10" service area. distance in metres.
 */
public class ParkPotInfo extends BaseParkPotInfo {
  private String parkpotname;
  /**
   * Has a setter but no getter in this class.
   */
  private String parkpottype;
  private String parkpotclassify;
  private String parkpotclassifyname;
  private String address;
  /**
   * Metres; the only field ComparatorSortList compares.
   */
  private int distance;
  private int totalparklotcount;
  private int freecount;
  /**
   * Held as text, unlike the two counts above.
   */
  private String charge_totalcount;
  private String is_share;
  private String freeShareNum;
  private String can_vip;
  private String LABEL_TEXT;
  private String workParkTime;
  private String weekendParkTime;
  private String holidayParkTime;
  private String description;
  private int is_baidu;
  /**
   * Only settable here; no getter reads it.
   */
  private boolean is_tuijian;

  public String getParkpotname() {
    return parkpotname;
  }

  public void setParkpotname(String parkpotname) {
    this.parkpotname = parkpotname;
  }

  public void setParkpottype(String parkpottype) {
    this.parkpottype = parkpottype;
  }

  public String getParkpotclassify() {
    return parkpotclassify;
  }

  public void setParkpotclassify(String parkpotclassify) {
    this.parkpotclassify = parkpotclassify;
  }

  public String getParkpotclassifyname() {
    return parkpotclassifyname;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public int getDistance() {
    return distance;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public int getTotalparklotcount() {
    return totalparklotcount;
  }

  public int getFreecount() {
    return freecount;
  }

  public String getCharge_totalcount() {
    return charge_totalcount;
  }

  public String getIs_share() {
    return is_share;
  }

  public String getFreeShareNum() {
    return freeShareNum;
  }

  public String getCan_vip() {
    return can_vip;
  }

  public String getLABEL_TEXT() {
    return LABEL_TEXT;
  }

  public String getWorkParkTime() {
    return workParkTime;
  }

  public String getWeekendParkTime() {
    return weekendParkTime;
  }

  public String getHolidayParkTime() {
    return holidayParkTime;
  }

  public String getDescription() {
    return description;
  }

  public int getIs_baidu() {
    return is_baidu;
  }

  public void setIs_tuijian(boolean is_tuijian) {
    this.is_tuijian = is_tuijian;
  }
}
