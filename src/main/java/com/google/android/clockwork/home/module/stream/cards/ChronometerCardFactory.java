/*
 * Creates ChronometerCard instances for CardFactories. buildCard gets a clock from DefaultClock
 * for the given context, casts it to MonotoneClock, and passes it to the card together with the
 * other arguments unchanged. getCardType supplies the type that stream items are matched against.
 * destroy is empty because the factory has no fields.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

public final class ChronometerCardFactory implements CardFactory {

  @Override
  public final Cw$CwStreamletLog$CwCardType getCardType() {
    return Cw$CwStreamletLog$CwCardType.CW_CHRONOMETER_CARD;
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
    return new ChronometerCard(
        context,
        container,
        (MonotoneClock) DefaultClock.INSTANCE.get(context),
        swipeThresholdSuppressor,
        streamDismisser,
        transition,
        activityStarter,
        homeVisitsLogger);
  }

  @Override
  public final void destroy() {}
}
