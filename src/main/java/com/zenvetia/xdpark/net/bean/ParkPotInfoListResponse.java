/*
 * Read-only list of nearby lots whose entries are the database model type.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.database.model.ParkPotInfo;

import java.util.List;

/**
 * The answer of getParkPotList: the parking lots near a point.
 */
public class ParkPotInfoListResponse {
  private List<ParkPotInfo> list;

  public List<ParkPotInfo> getList() {
    return list;
  }
}
