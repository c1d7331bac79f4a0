/*
 * Lazily creates one shared EventBridge, an EventBusAdapter, using double-checked locking on the
 * class; the volatile field lets other threads see the finished instance.
 */
package app.bus;

import event.EventBridge;

public class BusHolder {
    private static volatile EventBridge instance;

    public static EventBridge getInstance() {
        if (instance == null) {
            synchronized (BusHolder.class) {
                if (instance == null) {
                    instance = new EventBusAdapter();
                }
            }
        }
        return instance;
    }
}
