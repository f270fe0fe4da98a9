// Stand-in for the handwriting recognition library's recognition failure (not served by any registry).
package com.google.android.libraries.handwriting.classifiers;

/** Thrown when the recognizer cannot recognize the given ink. */
public class RecognizerException extends Exception {
  public RecognizerException(String message) {
    super(message);
  }
}
