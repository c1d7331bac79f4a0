/*
 * Two static methods that take a vehicle listener together with either a vehicle list or a single
 * vehicle; both bodies are empty, so calling them has no effect.
 */
package app.vehicle;

import com.zenvetia.xdpark.database.model.VehicleInfo;

import java.util.ArrayList;

public final class VehicleNotifier {

    public static void dispatchList(VehicleNotifyTask.VehicleListener vehicleListener,
                             ArrayList<VehicleInfo> vehicleInfoList) {
    }

    public static void dispatchInfo(VehicleNotifyTask.VehicleListener vehicleListener,
                             VehicleInfo vehicleInfo) {
    }

}
