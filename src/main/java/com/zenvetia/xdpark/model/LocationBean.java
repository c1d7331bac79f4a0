/*
 * The constructor fixes the address, coordinates, city and district codes for good. The heading is
 * the only value that can change afterwards.
 */
package com.zenvetia.xdpark.model;

/**
 * A location fix with its address, as the location service gives it and as it is kept in the
 * preference "LocationBean".
 */
public class LocationBean {
  private String address;
  private String city;
  private String district;
  private double latitude;
  private double longitude;
  private String citycode;
  /**
   * The constructor does not set the heading, so it reads 0 until setDirection is called.
   */
  private float direction;

  /**
   * Latitude comes before longitude. Both are double, so swapping them still compiles and puts the
   * point in the wrong place.
   */
  public LocationBean(String address, String city, String district, double latitude, double longitude, String citycode) {
    this.address = address;
    this.city = city;
    this.district = district;
    this.latitude = latitude;
    this.longitude = longitude;
    this.citycode = citycode;
  }

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public String getCitycode() {
    return citycode;
  }

  public float getDirection() {
    return direction;
  }

  public void setDirection(float direction) {
    this.direction = direction;
  }

  public String getDistrict() {
    return district;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
