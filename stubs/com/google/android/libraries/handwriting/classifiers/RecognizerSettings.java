// Stand-in for the handwriting recognition library's recognizer settings (not served by any registry).
package com.google.android.libraries.handwriting.classifiers;

/** Settings a recognizer is built with. */
public class RecognizerSettings {
  /** How many score slots the last recognition needed: 0 until a recognition has run. */
  public int resultCount;

  public RecognizerSettings() {}
}
