/*
 * Checks a model file with the native PredictorJni verifier, returning false for a missing file or
 * a read error.
 */
package com.google.android.clockwork.home.smartreply;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@TargetApi(VERSION_CODES.N)
final class PredictorModelVerifier {

  private final PredictorJni jni;

  public PredictorModelVerifier(PredictorJni jni) {
    this.jni = jni;
  }

  /** Verifies the model file using {@link PredictorJni}. */
  public boolean verify(File model) {
    if (!model.exists()) {
      return false;
    }

    try (FileInputStream modelStream = new FileInputStream(model); ) {
      // The native check gets the open stream and its length in bytes from the file channel;
      // try-with-resources closes the stream on every path.
      return jni.verifyJNI(modelStream, modelStream.getChannel().size());
    } catch (IOException e) {
      Log.w("PredictorModelVerifier", "Unable to load expected predictor model", e);
    }
    return false;
  }
}
