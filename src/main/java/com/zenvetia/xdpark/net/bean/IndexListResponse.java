package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.model.CarouselInfo;

import java.util.List;

/**
 * The carousel slides of a district.
 */
public class IndexListResponse {
  private List<CarouselInfo> list;

  public List<CarouselInfo> getList() {
    return list;
  }
}
