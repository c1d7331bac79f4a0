package com.zenvetia.xdpark.model;

/**
 * A news article as the lists show it.
 */
public class NewInfo {
  private String title;

  public String getTitle() {
    return title;
  }
}
