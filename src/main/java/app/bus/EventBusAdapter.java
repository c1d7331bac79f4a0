package app.bus;

import dispatcher.EventDispatcher;
import event.EventBridge;

public class EventBusAdapter implements EventBridge {
    @Override
    public void registerListener(EventBridge.Event listener) {
        EventDispatcher.getDefault().post(listener);
    }

    @Override
    public void registerIfAbsent(Object listener) {
        // Checking first means repeated calls with one listener register it only once.
        if (!EventDispatcher.getDefault().isRegistered(listener)) {
            EventDispatcher.getDefault().register(listener);
        }
    }

    @Override
    public void unregisterIfPresent(Object listener) {
        // Unregisters only when registered, so a second call, or one before registering, does
        // nothing.
        if (EventDispatcher.getDefault().isRegistered(listener)) {
            EventDispatcher.getDefault().unregister(listener);
        }
    }

    @Override
    public void unregisterListener(EventBridge.Event listener) {
        EventDispatcher.getDefault().postSticky(listener);
    }
}
