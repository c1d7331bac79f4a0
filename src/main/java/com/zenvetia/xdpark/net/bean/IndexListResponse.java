/*
 * Read-only home-screen answer for one district, holding the carousel slides, the counters, the
 * notice and the district's settings.
 */
package com.zenvetia.xdpark.net.bean;

import com.zenvetia.xdpark.model.CarouselInfo;

import java.util.List;

/**
 * The carousel slides of a district, the counts of running promotions and hot news, the
 * district's notice (is_pop "1", shown for type "0") and its settings.
 */
public class IndexListResponse {
  private List<CarouselInfo> list;
  /**
   * Both counters arrive as strings, so parse them before doing arithmetic; a missing counter
   * stays null.
   */
  private String hotAcNum;
  private String hotInfoNum;
  private String is_pop;
  private String type;
  private String context;
  /**
   * An int flag, unlike is_pop and type, which are compared as strings.
   */
  private int is_charge;
  private String local_palte_no;
  private String is_local_palte_no;
  private int optunitid;
  private String optunit_name;
  /**
   * A string flag; nothing here gives its values.
   */
  private String roadside_vip;

  public List<CarouselInfo> getList() {
    return list;
  }

  public String getHotAcNum() {
    return hotAcNum;
  }

  public String getHotInfoNum() {
    return hotInfoNum;
  }

  public String getIs_pop() {
    return is_pop;
  }

  public String getType() {
    return type;
  }

  public String getContext() {
    return context;
  }

  public int getIs_charge() {
    return is_charge;
  }

  public String getLocal_palte_no() {
    return local_palte_no;
  }

  public String getIs_local_palte_no() {
    return is_local_palte_no;
  }

  public int getOptunitid() {
    return optunitid;
  }

  public String getOptunit_name() {
    return optunit_name;
  }

  public String getRoadside_vip() {
    return roadside_vip;
  }
}
