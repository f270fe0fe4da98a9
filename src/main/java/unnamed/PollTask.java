package unnamed;

import com.google.android.clockwork.home.bugreport.VoiceInputActivity;

/**
 * Feeds the recorder's amplitude to the visualizer while the activity records, re-posting itself
 * on the activity's main handler; stopRecording removes it.
 */
public final class PollTask implements Runnable {
    private final VoiceInputActivity activity;

    public PollTask(VoiceInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.recording || activity.recorder == null) {
            return;
        }
        if (activity.visualizer != null) {
            activity.visualizer.updateAmplitude(activity.recorder.getMaxAmplitude(), true);
        }
        activity.mainHandler.postDelayed(this, 50L);
    }
}
