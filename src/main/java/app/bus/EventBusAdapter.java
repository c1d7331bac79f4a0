/*
 * Implements EventBridge by passing each call to the default EventBus instance. Unregister checks
 * isRegistered first, so unregistering a subscriber that was never registered is skipped.
 */
package app.bus;

import org.greenrobot.eventbus.EventBus;
import event.EventBridge;

public class EventBusAdapter implements EventBridge {
    @Override
    public void post(EventBridge.Event event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void register(Object subscriber) {
        // Checking first means repeated calls with one subscriber register it only once.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @Override
    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void postSticky(EventBridge.Event event) {
        // Sticky posts are kept by EventBus and also delivered to subscribers that register later.
        EventBus.getDefault().postSticky(event);
    }
}
