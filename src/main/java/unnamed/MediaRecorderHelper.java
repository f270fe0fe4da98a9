package unnamed;

import android.media.MediaRecorder;
import android.util.Log;

import com.google.android.clockwork.home.bugreport.VoiceInputActivity;

import java.io.IOException;

/**
 * Starts the voice input activity's recorder once it is configured: prepares and starts it, marks
 * the activity as recording and begins polling its amplitude for the visualizer.
 */
public final class MediaRecorderHelper {
    private final VoiceInputActivity activity;

    public MediaRecorderHelper(VoiceInputActivity activity) {
        this.activity = activity;
    }

    /** Only the first recorder is started; the activity builds one per recording. */
    public final void attach(MediaRecorder[] recorders) {
        MediaRecorder recorder = recorders[0];
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | IllegalStateException e) {
            Log.e("VoiceInputActivity", "Failed to start recording", e);
            return;
        }
        activity.recording = true;
        activity.pollTask = new PollTask(activity);
        activity.mainHandler.post(activity.pollTask);
    }
}
