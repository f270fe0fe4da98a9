package unnamed;

/**
 * The target of a checkable chip list's controller: holds the optional callback that
 * ChipCheckListener tells of each check change.
 */
public class ToggleCallbackOwner {
    /** Told the new checked state of a chip. */
    public interface Listener {
        void onToggled(boolean checked);
    }

    /** Optional; without it only the chip's item is updated. */
    public Listener toggleCallback;
}
