// Stand-in for the handwriting recognition library's native single-character recognizer (not served
// by any registry; its native code is not on these machines).
package com.google.android.libraries.handwriting.classifiers;

import android.content.res.AssetFileDescriptor;

/**
 * A recognizer over a model file. Without the native recognizer no model is loaded, and every
 * recognition returns no candidates.
 */
public class SingleCharRecognizerJNI {
  /** The native recognizer's handle: 0, no model loaded. */
  public final long handle;

  public final RecognizerSettings settings;

  public SingleCharRecognizerJNI(RecognizerSettings settings, AssetFileDescriptor model) {
    this.settings = settings;
    this.handle = 0;
  }

  /**
   * Recognizes the strokes (each point x, y, time, pressure) on a page of the given size and writes
   * the candidates' scores into scores. Returns the candidates, best first: none here.
   */
  public String[] recognizeJNI(long handle, float[][][] strokes, int width, int height, float[] scores)
      throws RecognizerException {
    return new String[0];
  }
}
