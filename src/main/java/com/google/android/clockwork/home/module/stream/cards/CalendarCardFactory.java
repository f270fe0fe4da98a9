/*
 * Creates CalendarCard instances for CardFactories. getCardType supplies the type that
 * CardFactories.getViewType tests stream items against, and buildCard passes every argument
 * through to the card's constructor unchanged.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

public final class CalendarCardFactory implements CardFactory {

  @Override
  public final Cw$CwStreamletLog$CwCardType getCardType() {
    // Must match the type CalendarCard reports for logging so both refer to the same kind of card.
    return Cw$CwStreamletLog$CwCardType.CW_CALENDARD_CARD;
  }

  @Override
  public final StreamCard buildCard(
      Context context,
      ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition transition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger) {
    return new CalendarCard(
        context,
        container,
        swipeThresholdSuppressor,
        streamDismisser,
        transition,
        activityStarter,
        homeVisitsLogger);
  }

  /**
   * Nothing to release, since the factory has no fields.
   */
  @Override
  public final void destroy() {}
}
