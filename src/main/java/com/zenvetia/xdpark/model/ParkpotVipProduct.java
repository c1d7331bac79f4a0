/*
 * Read-only monthly-pass rule. Its only constructor builds a region pass.
 */
package com.zenvetia.xdpark.model;

import java.io.Serializable;

/** A monthly-pass product of a parking lot (its pricing rule). */
public class ParkpotVipProduct implements Serializable {
  private String ruleId;
  private String ruleName;
  private String ruleChannel;
  /** "1" when the pass is for a region of lots (regionId). */
  private String isRegion;
  private String regionId;
  private String isDayparking;

  /** A region pass: the product (ruleId, ruleName) of a charge zone (regionId). */
  public ParkpotVipProduct(String ruleId, String ruleName, String regionId) {
    this.ruleId = ruleId;
    this.ruleName = ruleName;
    // Fixed to "1", so every instance built here counts as a region pass, while ruleChannel and
    // isDayparking are left null.
    this.isRegion = "1";
    this.regionId = regionId;
  }

  public String getRuleId() {
    return ruleId;
  }

  public String getRuleName() {
    return ruleName;
  }

  public String getRuleChannel() {
    return ruleChannel;
  }

  public String getIsRegion() {
    return isRegion;
  }

  public String getRegionId() {
    return regionId;
  }

  public String getIsDayparking() {
    return isDayparking;
  }
}
