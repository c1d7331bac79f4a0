/*
 * Read-only result of a park point search; nothing here assigns the list.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.model.ParkpointInfo;

import java.util.List;

/**
 * The park points found by a search.
 */
public class GetParkpointListResponse {
  private List<ParkpointInfo> list;

  public List<ParkpointInfo> getList() {
    return list;
  }
}
