/*
 * Provides a flogger logging API that discards its calls, along with static helpers: a platform
 * lookup that tries the Android, Google and default implementations in turn, a named null check,
 * and an ASCII letter test. Every constructor overload ends in the no-argument one, and
 * withInjectedLogSite returns the same instance, so chained calls keep discarding.
 */
package com.google.frameworks.client.logging.android.flogger;

import com.google.common.flogger.LoggingApi;
import com.google.common.flogger.backend.Platform;
import com.google.common.flogger.backend.android.AndroidPlatform;
import com.google.common.flogger.backend.google.GooglePlatform;
import com.google.common.flogger.backend.system.DefaultPlatform;

import java.lang.reflect.InvocationTargetException;

/**
 * Logging API which discards everything logged through it: flogger's no-op API, whose log and
 * withCause calls return at once.
 */
public final class AndroidAccountLoggingApi extends LoggingApi.NoOp<AndroidAccountLoggingApi>
    implements LoggingApi<AndroidAccountLoggingApi> {
  public AndroidAccountLoggingApi() {}

  private AndroidAccountLoggingApi(byte unused) {
    this();
  }

  public AndroidAccountLoggingApi(char unused) {
    this((byte) 0);
  }

  public AndroidAccountLoggingApi(int unused) {
    this();
  }

  /**
   * Returns the first of the Android, Google and default platforms that can be instantiated, or
   * null if none can.
   */
  public static Platform getPlatform() {
    // Each fallback runs only when the earlier platform class is missing at runtime, or its
    // no-argument constructor cannot be found, accessed or run.
    Platform platform;
    try {
      platform = (Platform) AndroidPlatform.class.getDeclaredConstructor().newInstance();
    } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException
        | InvocationTargetException | NoSuchMethodException androidError) {
      try {
        platform = (Platform) GooglePlatform.class.getDeclaredConstructor().newInstance();
      } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException
          | InvocationTargetException | NoSuchMethodException googleError) {
        try {
          platform = (Platform) DefaultPlatform.class.getDeclaredConstructor().newInstance();
        } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException
            | InvocationTargetException | NoSuchMethodException defaultError) {
          platform = null;
        }
      }
    }
    return platform;
  }

  public static Object checkNotNull(Object reference, String name) {
    if (reference == null) {
      // Example: a null reference named "key" gives the message "key must not be null", and a null
      // name gives "null must not be null".
      throw new NullPointerException(String.valueOf(name).concat(" must not be null"));
    }
    return reference;
  }

  /** Returns whether the character is an ASCII letter. */
  public static boolean isLetter(char c) {
    // Only A to Z and a to z count, so digits and accented letters return false.
    return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
  }

  @Override
  public AndroidAccountLoggingApi withInjectedLogSite(
      String className, String methodName, int lineNumber, String sourceFileName) {
    // Returns this without recording the log site.
    return this;
  }
}
