/*
 * Tick callback that forwards each time tick to a MediaControlsController's onTick under a fixed
 * tag.
 */
package unnamed;

public final class TimeTickCallback implements TickCallback {
    /**
     * Any kind takes a MediaControlsController target (kind 0, the legacy media chip, is
     * MediaChipTickCallback).
     */
    private final int kind;
    final Object target;

    public TimeTickCallback(MediaControlsController mediaControlsController, int kind) {
        this.kind = kind;
        this.target = mediaControlsController;
    }

    @Override
    public final String getTag() {
        // Both switches have only a default branch, so the kind changes neither the tag nor the
        // tick handling.
        switch (this.kind) {
            default:
                return "MediaContentsController#onTimeTick";
        }
    }

    @Override
    public final void onTick() {
        switch (this.kind) {
            default:
                MediaControlsController controller = (MediaControlsController) this.target;
                controller.onTick();
                return;
        }
    }
}
