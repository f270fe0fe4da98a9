/*
 * Builds the native single-character recognizer in the background from a raw model resource. Both
 * the opened file descriptor and the recognizer are stored on the controller while holding
 * recognizerLock, so AsyncRecognitionTask reads the recognizer either before or after both
 * assignments. The returned null carries no information.
 */
package com.google.android.clockwork.home.handwriting;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.libraries.handwriting.classifiers.RecognizerSettings;
import com.google.android.libraries.handwriting.classifiers.SingleCharRecognizerJNI;
import com.google.android.wearable.app.R;

final class EmojiRecognizerController$InitRecognizerAsyncTask extends CwAsyncTask {
    private final EmojiRecognizerController controller;

    public EmojiRecognizerController$InitRecognizerAsyncTask(final EmojiRecognizerController controller) {
      super("EmojiRecognizerController.InitRecognizer");
      this.controller = controller;
    }

    private final Void initRecognizer() {
      RecognizerSettings settings =
          new RecognizerSettings();
      synchronized (controller.recognizerLock) {
        controller.modelFd = controller.resources.openRawResourceFd(
            R.raw.emoji20160707_small);
        controller.recognizer = new SingleCharRecognizerJNI(settings, controller.modelFd);
      }
      return null;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
      return initRecognizer();
    }
  }
