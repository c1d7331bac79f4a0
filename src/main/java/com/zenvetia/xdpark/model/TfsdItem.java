/*
 * Name and value pair for one row of a lot's time-period table. Unlike the other beans it has
 * setters, so a row can be built or edited in code.
 */
package com.zenvetia.xdpark.model;

/**
 * One time-period row of a parking lot: the kind of day and its opening times.
 */
public class TfsdItem {
  private String tfsdName;
  private String tfsdValue;

  public String getTfsdName() {
    return tfsdName;
  }

  public void setTfsdName(String tfsdName) {
    this.tfsdName = tfsdName;
  }

  public String getTfsdValue() {
    return tfsdValue;
  }

  public void setTfsdValue(String tfsdValue) {
    this.tfsdValue = tfsdValue;
  }
}
