/*
 * Serializable, so a vehicle can travel as a single Intent or Bundle extra. It holds the binding
 * and, while the vehicle is parked, the stay and its fee. Setters exist for the values the app
 * recomputes (holding time, payment, discount, total) and for a payment's trade fields.
 */
package com.zenvetia.xdpark.database.model;

import java.io.Serializable;

/**
 * A vehicle bound to the user, as the server lists it, with its stay when it is parked
 * (park_state "1"): where (park_type "1" roadside, "2" parking lot), since when, for how long
 * (minutes), and the fee in fen: paid so far, the discount, the total.
 */
public class VehicleInfo implements Serializable {
  private String uuid;
  private String plate_no;
  private String plate_type;
  /** "1" once the binding is authenticated. */
  private String authenticated_state;
  private String is_auto_pay;
  private String park_state;
  private String park_type;
  private String parkpotname;
  private String park_time_str;
  private int holding_time;
  /**
   * Only settable here, next to holding_time.
   */
  private int holding_second;
  /**
   * Fen, so 1500 stands for 15 yuan.
   */
  private int payment;
  private int pay_preferential;
  private int payment_total;
  private String service_type;
  private String out_trade_no;
  private String out_trade_time;
  /**
   * Only settable here, like the other trade fields.
   */
  private int out_trade_totalfee;

  public String getAuthenticated_state() {
    return authenticated_state;
  }

  public int getHolding_time() {
    return holding_time;
  }

  public void setHolding_time(int holding_time) {
    this.holding_time = holding_time;
  }

  public void setHolding_second(int holding_second) {
    this.holding_second = holding_second;
  }

  public String getIs_auto_pay() {
    return is_auto_pay;
  }

  public void setIs_auto_pay(String is_auto_pay) {
    this.is_auto_pay = is_auto_pay;
  }

  public void setOut_trade_no(String out_trade_no) {
    this.out_trade_no = out_trade_no;
  }

  public void setOut_trade_time(String out_trade_time) {
    this.out_trade_time = out_trade_time;
  }

  public void setOut_trade_totalfee(int out_trade_totalfee) {
    this.out_trade_totalfee = out_trade_totalfee;
  }

  public String getPark_state() {
    return park_state;
  }

  public String getPark_time_str() {
    return park_time_str;
  }

  public String getPark_type() {
    return park_type;
  }

  public String getParkpotname() {
    return parkpotname;
  }

  public int getPay_preferential() {
    return pay_preferential;
  }

  public void setPay_preferential(int pay_preferential) {
    this.pay_preferential = pay_preferential;
  }

  public int getPayment() {
    return payment;
  }

  public void setPayment(int payment) {
    this.payment = payment;
  }

  public int getPayment_total() {
    return payment_total;
  }

  public void setPayment_total(int payment_total) {
    this.payment_total = payment_total;
  }

  public String getPlate_no() {
    return plate_no;
  }

  /** "01" large, "02" small, "51" large new-energy, "52" small new-energy. */
  public String getPlate_type() {
    return plate_type;
  }

  public void setService_type(String service_type) {
    this.service_type = service_type;
  }

  public String getUuid() {
    return uuid;
  }
}
