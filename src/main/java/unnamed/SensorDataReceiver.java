package unnamed;

/**
 * Receives the readings of one health sensor registration: a notice before each update, each
 * value, and a notice when the readings stop being valid.
 */
public interface SensorDataReceiver {
    void onPreUpdate();

    void onData(Object value);

    void onInvalidated();
}
