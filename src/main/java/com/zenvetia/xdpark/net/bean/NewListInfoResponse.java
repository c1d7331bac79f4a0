/*
 * Read-only list of news articles; nothing here assigns it.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.model.NewInfo;

import java.util.List;

/**
 * A list of news articles.
 */
public class NewListInfoResponse {
  private List<NewInfo> list;

  public List<NewInfo> getList() {
    return list;
  }
}
