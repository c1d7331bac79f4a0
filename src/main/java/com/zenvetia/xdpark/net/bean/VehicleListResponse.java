package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.database.model.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bound vehicles. The list is an ArrayList (the record screen casts it).
 */
public class VehicleListResponse {
  private int total;
  private ArrayList<VehicleInfo> list;

  public List<VehicleInfo> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }
}
