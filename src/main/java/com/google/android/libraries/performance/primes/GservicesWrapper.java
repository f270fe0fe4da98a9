package com.google.android.libraries.performance.primes;

import android.content.Context;

import android.util.Log;
import com.google.android.gsf.Gservices;

/**
 * Wrapper around Gservices which returns default values for properties for which no value exists,
 * rather than throwing an SecurityException.
 */
public final class GservicesWrapper {

  /**
   * Shared by both readers and never reset: after one SecurityException, every later read on this
   * instance returns its default without calling Gservices. Volatile so other threads see the
   * flag.
   */
  private volatile boolean gservicesFailure;

  /**
   * Reads a boolean value for the given name from Gservices.
   *
   * <p>Returns defaultValue if no such value found.
   */
  public boolean readBoolean(Context context, String name, boolean defaultValue) {
    if (!gservicesFailure) {
      try {
        return Gservices.getBoolean(context.getContentResolver(), name, defaultValue);
      } catch (SecurityException e) {
        gservicesFailure = true;
        Log.w("GservicesWrapper", "Failed to read GServices.", e);
      }
    }
    return defaultValue;
  }

  /** Reads a float value for the given name from Gservices. */
  public float readFloat$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D66KOBMC4NMOOBECSNL6T3ID5N6EEQ65530____0(
      Context context, String name) {
    // Used both as the Gservices fallback and as the result once reads have failed.
    float defaultValue = 0.95f;
    if (!gservicesFailure) {
      try {
        return Gservices.getFloat(context.getContentResolver(), name, defaultValue);
      } catch (SecurityException e) {
        gservicesFailure = true;
        Log.w("GservicesWrapper", "Failed to read GServices.", e);
      }
    }
    return defaultValue;
  }
}
