package com.zenvetia.xdpark.database.model;

import java.io.Serializable;

/**
 * A vehicle bound to the user, as the server lists it.
 */
public class VehicleInfo implements Serializable {
}
