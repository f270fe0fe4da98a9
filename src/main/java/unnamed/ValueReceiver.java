package unnamed;

/**
 * Receives a watched value: onData with each new value, onInvalidated when the value is gone.
 */
public interface ValueReceiver {
    void onData(Object value);

    void onInvalidated();
}
