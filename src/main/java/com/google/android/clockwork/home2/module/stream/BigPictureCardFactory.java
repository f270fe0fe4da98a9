/*
 * Builds a BigPictureCard for any stream item whose main page's image provider reports a big
 * picture. Each card gets a new BigPictureHandler, because the card writes itself and its picture
 * view into the handler, and that state must not be shared between cards.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/** Factory for making {@link com.google.android.clockwork.home2.module.stream.BigPictureCard}. */
public final class BigPictureCardFactory implements CardFactory {

  @Override
  public boolean canHandle(StreamItem item) {
    // Reads the main page through item.data, while the cards use item.getMainPage().
    return item.data.getMainPage().getImageProvider().hasBigPicture();
  }

  @Override
  public StreamCard buildCard(
      Context context,
      ViewGroup viewGroup,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger eventLogger) {
    return new BigPictureCard(
        context,
        viewGroup,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        eventLogger,
        new BigPictureHandler(context));
  }

  /**
   * The factory keeps no resources, so there is nothing to release.
   */
  @Override
  public void destroy() {}
}
