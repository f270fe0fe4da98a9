package unnamed;

/**
 * A listener for tray state events.
 */
public interface TrayStateListener {
    void onOpened();
    void onRetracted();
    /**
     * Called before the open or progress callback whenever the tray leaves the retracted state.
     */
    void onLeaveRetracted();
    void onProgress(float progress);
}
