/*
 * Builds media stream cards and reports the media card type used for logging; each card gets its
 * own new MediaCardController, so no two cards share a session binding.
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

public final class MediaCardFactory implements CardFactory {
    @Override
    public final StreamCard buildCard(Context context,
                                ViewGroup container,
                                SwipeThresholdSuppressor swipeThresholdSuppressor,
                                StreamDismisser streamDismisser,
                                LaunchTransition launchTransition,
                                ActivityStarter activityStarter,
                                HomeVisitsLogger visitsLogger) {
        return new MediaCard(context, container,
                swipeThresholdSuppressor,
                streamDismisser,
                launchTransition,
                activityStarter,
                visitsLogger,
                new MediaCardController(context));
    }

    @Override
    public final Cw$CwStreamletLog$CwCardType getCardType() {
        return Cw$CwStreamletLog$CwCardType.CW_MEDIA_CARD;
    }

    @Override
    public final void destroy() {
    }
}
