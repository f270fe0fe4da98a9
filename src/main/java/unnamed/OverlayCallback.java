package unnamed;

/**
 * Told when a confirmation overlay has been hidden and removed from its parent.
 */
public interface OverlayCallback {
    void onHidden();
}
