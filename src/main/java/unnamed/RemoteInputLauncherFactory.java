package unnamed;

import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Gives the heads-up remote input activity one result launcher per input kind and the intent each
 * kind starts: 1 the drawn-emoji input, 2 the keyboard, 3 speech (the input methods the remote
 * input activity starts). VoiceResultHandler reads "result_text" for kinds 1 and 2 and the speech
 * results for kind 3.
 */
public final class RemoteInputLauncherFactory {

    /** Must be called before the activity is started, as registerForActivityResult requires. */
    public final ActivityResultLauncher register(ComponentActivity activity, int kind, VoiceResultCallback callback) {
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VoiceResultHandler(kind, callback, false));
    }

    public final Intent createInput(int kind) {
        switch (kind) {
            case 1:
                return new Intent("com.google.android.wearable.action.DRAW_EMOJI");
            case 2:
                return new Intent("com.google.android.wearable.action.LAUNCH_KEYBOARD");
            default:
                return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        }
    }
}
