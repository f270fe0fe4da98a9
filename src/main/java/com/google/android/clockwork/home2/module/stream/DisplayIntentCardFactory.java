/*
 * Builds DisplayIntentCards for stream items whose main page carries a display intent, giving each
 * card its own new ActivityViewWrapper.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.system.app.ActivityViewWrapper;

/** Factory to create card that holds a remote display intent. */
public final class DisplayIntentCardFactory implements CardFactory {
    @Override
    public final boolean canHandle(StreamItem streamItem) {
        // Any non-null display intent qualifies; no other field is checked.
        return streamItem.data.getMainPage().displayIntent != null;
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

        // A new wrapper per card, so each card embeds its own activity view and raises the shared
        // view count once.
        return new DisplayIntentCard(
                context,
                container,
                swipeThresholdSuppressor,
                streamDismisser,
                launchTransition,
                activityStarter,
                eventLogger,
                new ActivityViewWrapper(context));
    }

    /**
     * The factory keeps no state, so there is nothing to release.
     */
    @Override
    public final void destroy() {

    }
}
