/*
 * Read-only holder of the promotion list; nothing here assigns it, so it may be null.
 */
package com.zenvetia.xdpark.model;

import java.util.List;

/** The promotions shown in a floating window. */
public class GetActivityWindowListResponse {
  private List<GetActivityResponse> list;

  public List<GetActivityResponse> getList() {
    return list;
  }
}
