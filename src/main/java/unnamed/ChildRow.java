/*
 * Holds the preview state of one stream card, identified by its id and revision. Each setter logs
 * a timing event through the card's own recorder. Fields assigned directly, such as mayPeek, log
 * nothing unless the caller records an event itself.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class ChildRow {
    public boolean alerting;
    public boolean mayPeek;
    public final StreamItemIdAndRevision id;
    public long lastChangedAt;
    public boolean previewed;
    public boolean shouldAlwaysHideyPeek;
    public final TimingStatsRecorder timingRecorder;
    public boolean wasPushedDown;

    /**
     * Logs SET_ALERTING or UNSET_ALERTING even when the value is unchanged, so repeated calls give
     * repeated events; the other two setters behave the same way.
     */
    public final void setAlerting(boolean isAlerting) {
        this.alerting = isAlerting;
        this.timingRecorder.recordTiming(isAlerting ? PreviewEvent.SET_ALERTING : PreviewEvent.UNSET_ALERTING);
    }

    public final void setPreviewed(boolean previewed) {
        this.previewed = previewed;
        this.timingRecorder.recordTiming(previewed ? PreviewEvent.SET_PREVIEWED : PreviewEvent.UNSET_PREVIEWED);
    }

    public final void setPushedDown(boolean pushedDown) {
        this.wasPushedDown = pushedDown;
        this.timingRecorder.recordTiming(pushedDown ? PreviewEvent.SET_PUSHED_DOWN : PreviewEvent.UNSET_PUSHED_DOWN);
    }

    @Override
    public final String toString() {
        // The label mayHideyPeek reports the mayPeek field.
        return String.format("metadata[mayHideyPeek=%b mWasPushedDown=%b mPreviewed=%b, mAlerting=%b, mShouldAlwaysHideyPeek=%b]", Boolean.valueOf(this.mayPeek), Boolean.valueOf(this.wasPushedDown), Boolean.valueOf(this.previewed), Boolean.valueOf(this.alerting), Boolean.valueOf(this.shouldAlwaysHideyPeek));
    }

    /**
     * A new row starts with mayPeek true and every other flag false, and START is the first event
     * its recorder logs.
     */
    public ChildRow(StreamItemIdAndRevision streamItemId, ElapsedTimes clock) {
        this.mayPeek = true;
        this.id = streamItemId;
        this.timingRecorder = new TimingStatsRecorder(clock);
        this.timingRecorder.recordTiming(PreviewEvent.START);
    }
}
