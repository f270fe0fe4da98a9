package unnamed;

public final class TimeTickCallback implements TickCallback {
    /**
     * kind 0 requires a LegacyMediaChipDataListener target and any other value a
     * MediaControlsController. A mismatch throws ClassCastException.
     */
    private final int kind;
    final Object target;

    public TimeTickCallback(MediaControlsController mediaControlsController, int kind) {
        this.kind = kind;
        this.target = mediaControlsController;
    }

    public TimeTickCallback(LegacyMediaChipDataListener mediaChipDataListener, int kind) {
        this.kind = kind;
        this.target = mediaChipDataListener;
    }

    @Override
    public final String getTag() {
        switch (this.kind) {
            case 0:
                return "MediaChipDataListener#onTimeTick";
            default:
                return "MediaContentsController#onTimeTick";
        }
    }

    @Override
    public final void onTick() {
        switch (this.kind) {
            case 0:
                LegacyMediaChipDataListener listener = (LegacyMediaChipDataListener) this.target;
                // Fires once the timer has run 15 minutes. Clearing timerActive stops it from
                // firing on every later tick.
                if (listener.timerActive && listener.clock.getCreatedAt() - listener.timerStart >= LegacyMediaChipDataListener.TIMEOUT_MILLIS) {
                    listener.chipHost.connect();
                    listener.timerActive = false;
                    return;
                }
                return;
            default:
                MediaControlsController controller = (MediaControlsController) this.target;
                controller.onTick();
                return;
        }
    }
}
