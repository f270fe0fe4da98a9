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

    /** The paired phone's OS type as the settings provider stores it on API 28 and below; 0 when unknown. */
    int getLegacyPairedDeviceType();

    /** The paired phone's OS type from the global setting; 0 when unknown. */
    int getPairedDeviceType();
}
