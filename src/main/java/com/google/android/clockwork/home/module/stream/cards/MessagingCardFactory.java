/*
 * Builds MessagingCard instances for the stream, passing every constructor argument through
 * unchanged, and reports the messaging card type that MessagingCard also logs.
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

/**
 * Builds stream cards that display messaging notifications.
 */
public final class MessagingCardFactory implements CardFactory {
    @Override
    public Cw$CwStreamletLog$CwCardType getCardType() {
        return Cw$CwStreamletLog$CwCardType.CW_MESSAGING_CARD;
    }

    /**
     * Each call constructs a new card; the factory has no fields, so nothing is cached or shared
     * between cards.
     */
    @Override
    public StreamCard buildCard(Context context, ViewGroup parent,
            SwipeThresholdSuppressor swipeThresholdSuppressor, StreamDismisser dismisser,
            LaunchTransition launchTransition, ActivityStarter activityStarter,
            HomeVisitsLogger homeVisitsLogger) {
        return new MessagingCard(context, parent, swipeThresholdSuppressor, dismisser,
                launchTransition, activityStarter, homeVisitsLogger);
    }

    /**
     * Empty because the factory holds nothing to release.
     */
    @Override
    public void destroy() {
    }
}
