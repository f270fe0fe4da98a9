/*
 * Completion callback for one publish request: success resets the failure count, and failure
 * increments it, computes a jittered backoff, logs it and reschedules the same state.
 */
package unnamed;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Future;

public final class PutDataRetryCallback extends NamedFutureCallback {
    final MediaControlsState state;
    final MediaControlsPublisher publisher;

    public PutDataRetryCallback(MediaControlsPublisher mediaControlsPublisher, Future future, MediaControlsState mediaControlsState) {
        super("AmsMediaListener#retryPutDataRequestOnFailure", future);
        this.publisher = mediaControlsPublisher;
        this.state = mediaControlsState;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.publisher.retryAttempts = 0;
    }

    @Override
    public final void onFailure(Throwable th) {
        MediaControlsPublisher mediaControlsPublisher = this.publisher;
        mediaControlsPublisher.retryAttempts++;
        long j = mediaControlsPublisher.retryAttempts * MediaControlsPublisher.BASE_RETRY_MILLIS;
        // Delay is attempts × 1000 ms × a factor in [0.5, 1.5), capped at 10000 ms; attempt 3 with
        // factor 1.2 gives 3600 ms, and attempt 8 with 1.4 gives 11200, capped to 10000. The value
        // appears in the log message, while the reschedule below uses scheduleUpdate's own 50 ms
        // delay.
        long min = Math.min((long) (j * (new Random().nextFloat() + 0.5f)), MediaControlsPublisher.MAX_RETRY_MILLIS);
        StreamTimelineLogger streamTimelineLogger = this.publisher.logger;
        TimelineEvent timelineEvent = TimelineEvent.MEDIA_AMS_ERROR_PUTTING_ITEM;
        MediaControlsPublisher mediaControlsPublisher2 = this.publisher;
        streamTimelineLogger.logEventWithDetail(timelineEvent, String.format(Locale.US, "Error %s. Retry updateDataItem attempt %d. Trying again in %d ms", th, Integer.valueOf(mediaControlsPublisher2.retryAttempts), Long.valueOf(min)));
        // scheduleUpdate cancels any pending publish, so this state takes the place of any newer
        // one still waiting.
        this.publisher.scheduleUpdate(this.state);
    }
}
