package unnamed;

/**
 * Interface to get Bluetooth Mode
 */
public interface BluetoothModeProvider {
    /**
     * In BluetoothModeManager, 0 means the mode is unknown and 1 is the fallback.
     */
    int getBluetoothModeCurrent();

    @Deprecated
    int getBluetoothMode();

    @Deprecated
    int getBluetoothModeOrDefault();
}
