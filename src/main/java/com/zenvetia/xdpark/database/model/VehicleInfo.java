package com.zenvetia.xdpark.database.model;

import java.io.Serializable;

/**
 * A vehicle bound to the user, as the server lists it.
 */
public class VehicleInfo implements Serializable {
  private String plate_no;
  private String plate_type;
  /** "1" once the binding is authenticated. */
  private String authenticated_state;

  public String getAuthenticated_state() {
    return authenticated_state;
  }

  public String getPlate_no() {
    return plate_no;
  }

  /** "01" large, "02" small, "51" large new-energy, "52" small new-energy. */
  public String getPlate_type() {
    return plate_type;
  }
}
