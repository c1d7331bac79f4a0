/*
 * An event that carries an integer code and an optional payload of any type; the one-argument
 * constructor leaves the payload null.
 */
package app.bus;

import event.EventBridge;

public class EventMessage<T> implements EventBridge.Event {
    private final T payload;
    private int code;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }

    public int getCode() {
        return code;
    }
}
