package unnamed;

/**
 * Told when the watch's on-body state changes.
 */
public interface OffBodyListener {
    void onOffBodyChanged(boolean isOnBody);
}
