package unnamed;

/**
 * One callback type for several targets. kind selects the action and must match the constructor
 * used, since target is cast to the type kind expects. The watch face kinds 0 and 1 are
 * WatchFaceSentCallback.
 */
public final class ToggleCallback implements BooleanCallback {
    private final int kind;
    public final Object target;

    public ToggleCallback(Runnable runnable, int n) {
        this.kind = n;
        this.target = runnable;
    }

    @Override
    public void onResult(boolean result) {
        switch (this.kind) {
            // Runs target as a Runnable.
            default: {
                ((Runnable) this.target).run();
                return;
            }
        }
    }
}
