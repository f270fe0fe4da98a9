package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.clockwork.wcs.bugreport.VoiceInputActivity;

/**
 * Main-thread messages for the voice input screen: 1 ends the recording and returns it, 2 stops
 * listening (sent when the screen is left).
 */
public final class VoiceInputHandler extends Handler {
    private final VoiceInputActivity activity;

    public VoiceInputHandler(VoiceInputActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.stopRecording();
                activity.returnRecordedAudio();
                return;
            case 2:
                activity.stopRecording();
                return;
            default:
                super.handleMessage(message);
        }
    }
}
