package unnamed;

import android.media.MediaRecorder;
import android.os.AsyncTask;

import com.google.android.clockwork.wcs.bugreport.VoiceInputActivity;

import java.io.IOException;

/**
 * Prepares the activity's recorder off the main thread, then starts recording on the main thread
 * and begins polling the amplitude for the visualizer.
 */
public final class RecorderTask extends AsyncTask<MediaRecorder, Void, Boolean> {
    private final VoiceInputActivity activity;

    public RecorderTask(VoiceInputActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(MediaRecorder... recorders) {
        try {
            recorders[0].prepare();
            return true;
        } catch (IOException | IllegalStateException e) {
            LogUtil.errorWithThrowable("VoiceInputActivity", e, "Failed to prepare recorder");
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean prepared) {
        MediaRecorder recorder = activity.recorder;
        if (prepared && recorder != null) {
            recorder.start();
            activity.recording = true;
            RecorderRunnable poll = new RecorderRunnable(activity);
            activity.timeoutTask = poll;
            activity.mainHandler.post(poll);
        }
        // The button was disabled on tap; the next tap stops (or retries) the recording.
        activity.recordButton.setEnabled(true);
    }
}
