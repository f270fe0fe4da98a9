/*
 * Supplies ChronometerCards for stream items whose main page asks for a chronometer, giving each
 * card a new SystemClockImpl for its time readings.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.libraries.clock.impl.SystemClockImpl;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/** Factory to create chronometer cards. */
public final class ChronometerCardFactory implements CardFactory {
    @Override
    public final boolean canHandle(StreamItem streamItem) {
        // Selected only by the main page's showChronometer flag.
        return streamItem.data.getMainPage().showChronometer;
    }

    @Override
    public final StreamCard buildCard(
            Context context,
            ViewGroup container,
            SwipeThresholdSuppressor swipeThresholdSuppressor,
            StreamDismisser streamDismisser,
            LaunchTransition launchTransition,
            ActivityStarter activityStarter,
            CwEventLogger eventLogger) {

        // A new clock per card; the card reads both elapsed-realtime and wall-clock time from it
        // when converting the item's times.
        return new ChronometerCard(
                context,
                container,
                new SystemClockImpl(),
                swipeThresholdSuppressor,
                streamDismisser,
                launchTransition,
                activityStarter,
                eventLogger);
    }

    /**
     * The factory keeps no state, so there is nothing to release.
     */
    @Override
    public final void destroy() {

    }
}
