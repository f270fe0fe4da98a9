package com.google.android.clockwork.home.smartreply;

import java.io.FileInputStream;

/** This class provides Java interface to the native predictor library. */
public class PredictorJni {
  /**
   * Volatile so that a thread reading true also sees the completed library load. This makes the
   * unlocked first check in loadNativeLibrary valid.
   */
  private static volatile boolean loaded;
  /**
   * Private, so no outside code can hold this monitor and stall loading.
   */
  private static final Object LOCK = new Object();

  /** Returns a smart reply predictor handle. Caller should call deinitJNI to free the handle. */
  public native long initJNI(FileInputStream fd, long filelen);

  /**
   * Returns whether verifying the model integrity based on the model flat buffer. Returns false if
   * the verification fails.
   */
  public native boolean verifyJNI(FileInputStream fd, long filelen);

  /** Runs prediction on a context. */
  public native SmartReply[] predictJNI(long predictor, String contextJson);

  /** Clear the personalization of the predictor handle. */
  public native void clearPersonalizationJNI(long predictor);

  /**
   * Loads the personalization to the given predictor. If personalizationData is empty, resets
   * existing personalizations.
   */
  public native boolean loadPersonalizationJNI(
          long predictor, byte[] personalizationData);

  /** Releases the predictor handle. */
  public native void deinitJNI(long predictor);

  /** Loads native library. This function is thread-safe. */
  public static void loadNativeLibrary() {
    // Check the volatile variable first to minimize contention.
    if (!loaded) {
      synchronized (LOCK) {
        // Check the variable again to make sure it was not modified before obtaining the lock.
        if (!loaded) {
          // If loading throws, for example UnsatisfiedLinkError, loaded stays false and a later
          // call tries again.
          System.loadLibrary("predictor_jni");
          loaded = true;
        }
      }
    }
  }
}
