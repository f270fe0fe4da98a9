package unnamed;

/**
 * Notified when ambient mode turns on or off.
 */
public interface AmbientListener3 {
    public void onAmbientChanged(boolean ambient);
}
