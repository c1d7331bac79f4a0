/*
 * Immutable holder of the chosen place's Baidu map coordinate.
 */
package com.zenvetia.xdpark.model;

import com.baidu.mapapi.model.LatLng;

/**
 * The place chosen on the destination search screen.
 */
public class SearchPoiCustomInfo {
  /**
   * Final and set once in the constructor; a null value is not rejected.
   */
  private final LatLng latLng;

  public SearchPoiCustomInfo(LatLng latLng) {
    this.latLng = latLng;
  }

  public LatLng getLatLng() {
    return latLng;
  }
}
