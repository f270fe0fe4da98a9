/*
 * Chooses the concrete class behind the display-intent card type at run time. On API 26 (O) and
 * above it builds a DisplayIntentVirtualDisplayCard; below that it builds a DisplayIntentCard with
 * a new ActivityViewWrapper for the given context. Both classes report the same logging type that
 * getCardType returns.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.system.app.ActivityViewWrapper;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/** Builds display intent cards, using a virtual display on API 26 and above. */
public final class DisplayIntentCardFactory
    implements CardFactory {
  @Override
  public Cw$CwStreamletLog$CwCardType getCardType() {
    return Cw$CwStreamletLog$CwCardType.CW_DISPLAY_INTENT_CARD;
  }

  @Override
  public StreamCard buildCard(Context context, ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser, LaunchTransition launchTransition,
      ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger) {
    // Checked on every build. For example, a device on API 25 takes the else branch and gets the
    // ActivityView-based card.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return new DisplayIntentVirtualDisplayCard(context, container,
          swipeThresholdSuppressor, streamDismisser, launchTransition, activityStarter,
          homeVisitsLogger);
    } else {
      return new DisplayIntentCard(context, container, swipeThresholdSuppressor,
          streamDismisser, launchTransition, activityStarter, homeVisitsLogger,
          new ActivityViewWrapper(context));
    }
  }

  /**
   * The factory holds no state, so there is nothing to release.
   */
  @Override
  public void destroy() {
  }
}
