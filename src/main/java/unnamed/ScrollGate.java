package unnamed;

/**
 * Controls whether scrolling is allowed.
 */
public interface ScrollGate {
    /**
     * When false, rotary input in the tray's mode always goes to the tray view.
     */
    boolean isScrollEnabled();
}
