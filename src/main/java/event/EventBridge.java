/*
 * Contract for the app's event bus: callers post Event instances, and subscriber objects come and
 * go through register and unregister.
 */
package event;

/**
 * The app-wide event bus.
 */
public interface EventBridge {
  void post(Event event);

  void postSticky(Event event);

  /** Registers the subscriber unless it already is. */
  void register(Object subscriber);

  /** Unregisters the subscriber if it is registered. */
  void unregister(Object subscriber);

  /** An event carried by the bus. */
  interface Event {
  }
}
