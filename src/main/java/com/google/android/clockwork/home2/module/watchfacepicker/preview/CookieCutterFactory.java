package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.util.Log;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.base.Preconditions;

/**
 * Helper class to initialize {@link ScreenShapedCookieCutter} based on screen configuration.
 */
public final class CookieCutterFactory {

  /**
   * Shares its tag with the cutter classes, so one log setting covers factory and cutters.
   */
  private static final String TAG = "CookieCutter";

  /**
   * Picks the cookie cutter for the screen:
   * For circular, equilateral screens: a circular cutter.
   * For circular screens with a chin: a circular cutter with the chin cleared.
   * For other circular screens: unsupported.
   * For non-circular screens: a square cutter, optionally with rounded corners.
   */
  public static ScreenShapedCookieCutter create(BitmapDrawableFactory factory,
      ScreenConfiguration screenConfig,
      int outputSize,
      FeatureFlags featureFlags) {
    // Checks all three arguments up front so a null fails here and not later inside a cutter.
    Preconditions.checkNotNull(factory);
    Preconditions.checkNotNull(screenConfig);
    Preconditions.checkNotNull(featureFlags);
    // Every branch below either assigns this or throws, so the method never returns null.
    ScreenShapedCookieCutter toReturn = null;
    if (screenConfig.isCircular) {
      // The equilateral test comes before the chin test, so a screen matching both gets the plain
      // circular cutter.
      if (screenConfig.isEquilateral()) {
        // Symmetric round shape
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Creating circular cookie cutter");
        }
        toReturn = new CircularCookieCutter(factory, outputSize);
      } else if (screenConfig.hasChin()) {
        // Display with a chin
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Creating circular chin cookie cutter");
        }
        toReturn = new CircularChinCookieCutter(factory, outputSize, screenConfig);
      } else {
        // Circular, but neither equilateral nor with a chin
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          // The message prints height first, then width.
          Log.d(TAG, String.format("Invalid configuration requested (%d,%d)",
              screenConfig.heightPx, screenConfig.widthPx));
        }
        // Thrown whether or not debug logging is on; the log line only adds the dimensions.
        throw new UnsupportedOperationException("Device configuration not supported");
      }
    } else {
      // Generic square screen that may have round corner
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Creating square cookie cutter");
      }
      // With the flag on, a non-equilateral square screen still gets a cutter, but its output is
      // always square.
      if (!featureFlags.isWfpIgnoreAssertionsEnabled()) {
        Preconditions.checkArgument(screenConfig.isEquilateral());
      }
      // The corner roundness is used as a radius in pixels; the cutter's constructor rejects a
      // negative value.
      toReturn = new SquareScreenShapedCookieCutter(
          factory, outputSize, screenConfig.cornerRoundness);
    }
    return toReturn;
  }
}
