package unnamed;

/**
 * A listener for receiving progress updates.
 */
public interface ProgressListener {
    /**
     * TrayStateAdapter sends values from 0 to 0.75 here.
     */
    void onProgress2(float progress);
}
