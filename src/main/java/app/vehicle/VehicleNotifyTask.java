package app.vehicle;

import android.os.Looper;

import com.zenvetia.xdpark.database.model.VehicleInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import util.CollectionUtils;

public class VehicleNotifyTask implements Runnable {
    /**
     * Held weakly so a pending task does not keep the listener alive; once it is collected, run
     * delivers nothing.
     */
    private final WeakReference<VehicleListener> listenerRef;
    private VehicleInfo vehicleInfo;
    private ArrayList<VehicleInfo> vehicleInfoList;

    public VehicleNotifyTask(VehicleListener vehicleListener,
                             VehicleInfo vehicleInfo) {
        this.listenerRef = new WeakReference<>(vehicleListener);
        this.vehicleInfo = vehicleInfo;
    }

    public VehicleNotifyTask(VehicleListener vehicleListener,
                             ArrayList<VehicleInfo> vehicleInfoList) {
        this.listenerRef = new WeakReference<>(vehicleListener);
        this.vehicleInfoList = vehicleInfoList;
    }

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a looper, so run this on a fresh
        // thread; Looper.loop then runs what the listener queued on it and returns, since the
        // looper is quit safely first, so the thread ends.
        Looper.prepare();
        VehicleListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            // A single vehicle takes precedence over the list; a null or empty list sends no
            // callback.
            if (vehicleInfo != null) {
                listener.onVehicleInfo(vehicleInfo);
            } else if (!CollectionUtils.isEmpty(vehicleInfoList)) {
                listener.onVehicleInfoList(vehicleInfoList);
            }
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public interface VehicleListener {
        void onVehicleInfo(VehicleInfo vehicleInfo);

        void onVehicleInfoList(ArrayList<VehicleInfo> vehicleInfoList);
    }
}
