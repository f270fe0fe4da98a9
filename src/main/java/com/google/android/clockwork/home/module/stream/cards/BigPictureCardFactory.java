/*
 * Builds BigPictureCard instances, each with its own new BigPictureHandler, and reports the
 * big-picture card type for logging. A separate static helper picks a ScreenShapedCookieCutter
 * from the screen configuration. Non-circular screens get a square cutter with a scaled corner
 * radius, circular screens with a chin get the chin variant, and other circular screens get the
 * plain circular cutter. The helper does not touch card building, and it logs its choice under its
 * own tag when debug logging is enabled.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.watchfacepicker.preview.CookieCutterFactory$CircularChinCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.CookieCutterFactory$CircularCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

import com.google.common.base.Preconditions;

/** Factory for {@link BigPictureCard} objects, with dependencies injection. */
public final class BigPictureCardFactory implements CardFactory {
  /**
   * Used only by create's debug logging. Each message is guarded by Log.isLoggable, so no strings
   * are formatted when debug logging is off.
   */
  private static final String TAG = "CookieCutter";

  @Override
  public StreamCard buildCard(
      Context context,
      ViewGroup cardsContainer,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger) {

    // Each card needs a fresh handler, because the card writes itself and its picture view into
    // the handler's fields.
    return new BigPictureCard(
        context,
        cardsContainer,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        homeVisitsLogger,
        new BigPictureHandler(context));
  }

  /**
   * The factory holds no state, so there is nothing to release.
   */
  @Override
  public void destroy() {}

  @Override
  public Cw$CwStreamletLog$CwCardType getCardType() {
    return Cw$CwStreamletLog$CwCardType.CW_BIG_PICTURE_CARD;
  }


  /** Creates a cookie-cutter with the correct implementation for the current screen. */
  public static ScreenShapedCookieCutter create(
      BitmapDrawableFactory drawableFactory,
      ScreenConfiguration screenConfiguration,
      int diameter,
      CwEventLogger logger) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(
          TAG,
          String.format(
              "Creating cookie cutter (H=%d,W=%d); circular=%b",
              screenConfiguration.heightPx,
              screenConfiguration.widthPx,
              screenConfiguration.isCircular));
    }
    // Throws NullPointerException for a null drawable factory or configuration. Diameter and
    // logger are not checked.
    Preconditions.checkNotNull(drawableFactory);
    Preconditions.checkNotNull(screenConfiguration);

    ScreenShapedCookieCutter cookieCutter = null;
    if (!screenConfiguration.isCircular) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Creating square cookie cutter");
      }

      // The corner radius scales the screen's roundness from screen width down to the cutter
      // diameter. For example, roundness 40 on a 320-pixel-wide screen with diameter 160 gives 40
      // * 160 / 320 = 20.
      cookieCutter =
          new ScreenShapedCookieCutter(
              drawableFactory,
              diameter,
              /*corner_radius*/ (screenConfiguration.cornerRoundness * diameter)
                  / screenConfiguration.widthPx);
    } else if (screenConfiguration.hasChin()) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Creating circular chin cookie cutter");
      }
      cookieCutter =
          new CookieCutterFactory$CircularChinCookieCutter(
              drawableFactory,
              diameter,
              screenConfiguration,
              logger);

    } else {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Creating circular cookie cutter");
      }
      cookieCutter =
          new CookieCutterFactory$CircularCookieCutter(
              drawableFactory,
              diameter);
    }
    // Never null here, because each of the three branches assigns a cutter.
    return cookieCutter;
  }
}
