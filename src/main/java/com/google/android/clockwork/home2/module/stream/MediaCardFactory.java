/*
 * Routes items whose main page is flagged as a media notification to MediaCard. Each new card gets
 * its own MediaCardController, so session callbacks for one card never update another. destroy has
 * nothing to release.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/** {@link CardFactory} implementation for {@link MediaCard}s. */
public final class MediaCardFactory implements CardFactory {

  @Override
  public boolean canHandle(StreamItem streamItem) {
    // Only the mediaNotification flag decides. A media item without a session token still gets a
    // MediaCard, which then hides its track buttons.
    return streamItem.data.getMainPage().mediaNotification;
  }

  @Override
  public StreamCard buildCard(
      Context context,
      ViewGroup cardRoot,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger cwEventLogger) {
    return new MediaCard(
        context,
        cardRoot,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        cwEventLogger,
        new MediaCardController(context));
  }

  @Override
  public void destroy() {}
}
