package unnamed;

/**
 * The legacy media chip's time tick callback (split from TimeTickCallback, whose kind 0 it was):
 * clears the chip once a paused item's timer has run out.
 */
public final class MediaChipTickCallback implements TickCallback {
    final Object target;

    public MediaChipTickCallback(LegacyMediaChipDataListener mediaChipDataListener) {
        this.target = mediaChipDataListener;
    }

    @Override
    public final String getTag() {
        return "MediaChipDataListener#onTimeTick";
    }

    @Override
    public final void onTick() {
        LegacyMediaChipDataListener listener = (LegacyMediaChipDataListener) this.target;
        // Fires once the timer has run 15 minutes. Clearing timerActive stops it from
        // firing on every later tick.
        if (listener.timerActive && listener.clock.getCreatedAt() - listener.timerStart >= LegacyMediaChipDataListener.TIMEOUT_MILLIS) {
            listener.chipHost.connect();
            listener.timerActive = false;
            return;
        }
        return;
    }
}
