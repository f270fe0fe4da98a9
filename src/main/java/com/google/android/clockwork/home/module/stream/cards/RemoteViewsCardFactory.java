/*
 * Builds a new RemoteViewsCard on each buildCard call, forwarding every argument unchanged, and
 * reports the same card type that the card logs. It keeps no state, so one factory can serve any
 * number of cards.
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
 * Factory for creating {@link RemoteViewsCard}s.
 */
public final class RemoteViewsCardFactory implements CardFactory {

    /**
     * Empty because the factory holds nothing to release.
     */
    @Override
    public void destroy() {

    }

    @Override
    public Cw$CwStreamletLog$CwCardType getCardType() {
        // Same value RemoteViewsCard returns from getCardTypeForLogging.
        return Cw$CwStreamletLog$CwCardType.CW_REMOTE_VIEWS_CARD;
    }

    @Override
    public StreamCard buildCard(Context context, ViewGroup parent, SwipeThresholdSuppressor
              swipeThresholdSuppressor, StreamDismisser streamDismisser, LaunchTransition
              launchTransition, ActivityStarter activityStarter, HomeVisitsLogger
              homeVisitsLogger) {

        return new RemoteViewsCard(context, parent, swipeThresholdSuppressor, streamDismisser,
                launchTransition, activityStarter, homeVisitsLogger);
    }

}
