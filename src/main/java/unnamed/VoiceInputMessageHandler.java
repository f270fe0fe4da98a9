package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.clockwork.home.bugreport.VoiceInputActivity;

/**
 * Main-looper handler of the voice input activity. Message 2 (sent from onPause) stops listening.
 */
public final class VoiceInputMessageHandler extends Handler {
    private final VoiceInputActivity activity;

    public VoiceInputMessageHandler(VoiceInputActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 2) {
            activity.stopRecording();
        }
    }
}
