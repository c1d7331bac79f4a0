package app.bus;

import org.greenrobot.eventbus.EventBus;
import event.EventBridge;

public class EventBusAdapter implements EventBridge {
    @Override
    public void post(EventBridge.Event listener) {
        EventBus.getDefault().post(listener);
    }

    @Override
    public void register(Object listener) {
        // Checking first means repeated calls with one listener register it only once.
        if (!EventBus.getDefault().isRegistered(listener)) {
            EventBus.getDefault().register(listener);
        }
    }

    @Override
    public void unregister(Object listener) {
        // Unregisters only when registered, so a second call, or one before registering, does
        // nothing.
        if (EventBus.getDefault().isRegistered(listener)) {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Override
    public void postSticky(EventBridge.Event listener) {
        EventBus.getDefault().postSticky(listener);
    }
}
