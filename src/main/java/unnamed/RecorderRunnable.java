/*
 * Polls the activity's recorder on the main handler every 50 ms and feeds each reading to the
 * visualizer; RecorderTask posts the first run.
 */
package unnamed;

import android.media.MediaRecorder;

import com.google.android.clockwork.wcs.bugreport.VoiceInputActivity;

/** Feeds the recorder's peak amplitude to the visualizer while recording, then reposts itself. */
public final class RecorderRunnable implements Runnable {
    private static final long POLL_INTERVAL_MS = 50;
    private final VoiceInputActivity activity;

    public RecorderRunnable(VoiceInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaRecorder recorder = activity.recorder;
        // Clearing the flag or the recorder ends the loop at the next tick, because nothing
        // reposts.
        if (!activity.recording || recorder == null) {
            return;
        }
        // Each reading is the peak since the previous call.
        activity.visualizer.setAmplitude(recorder.getMaxAmplitude(), true);
        activity.mainHandler.postDelayed(this, POLL_INTERVAL_MS);
    }
}
