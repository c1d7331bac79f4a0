/*
 * Read-only vehicle list together with the counters of unpaid stays.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.database.model.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bound vehicles. The list is an ArrayList (the record screen casts it). With them the
 * counts of unpaid stays in parking lots and at the roadside, and the roadside arrears to warn of.
 */
public class VehicleListResponse {
  /**
   * Comes from the server, and nothing here makes it match the list's size.
   */
  private int total;
  /**
   * Declared as an ArrayList while the getter returns List, so casting getList() back to ArrayList
   * succeeds.
   */
  private ArrayList<VehicleInfo> list;
  private int unpay_num_parkpot;
  private int unpay_num_roadside;
  private int repaycount_warn;

  public int getRepaycount_warn() {
    return repaycount_warn;
  }

  public int getUnpay_num_parkpot() {
    return unpay_num_parkpot;
  }

  public int getUnpay_num_roadside() {
    return unpay_num_roadside;
  }

  public List<VehicleInfo> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }
}
