/*
 * Loads the handwriting model in the background. It opens a raw resource as a file descriptor and
 * builds the native single-character recognizer from it with new default settings, storing both on
 * the controller.
 */
package unnamed;

import com.google.android.libraries.handwriting.classifiers.RecognizerSettings;
import com.google.android.libraries.handwriting.classifiers.SingleCharRecognizerJNI;

public final class InitRecognizerTask extends AsyncTaskBase {
    final EmojiRecognizerController controller;

    public InitRecognizerTask(EmojiRecognizerController controller) {
        super("EmojiRecognizerController.InitRecognizer");
        this.controller = controller;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        Void[] paramVarArgs = (Void[]) paramArrayOfParams;
        RecognizerSettings settings = new RecognizerSettings();
        // Holding the lock makes RecognitionTask wait until the recognizer is fully built, and
        // keeps releaseRecognizer from clearing it partway through.
        synchronized(this.controller.lock) {
            EmojiRecognizerController emojiRecognizerController = this.controller;
            emojiRecognizerController.modelFd = emojiRecognizerController.resources.openRawResourceFd(2131951629);
            emojiRecognizerController.recognizer = new SingleCharRecognizerJNI(settings, emojiRecognizerController.modelFd);
        }
        return null;
    }
}
