/*
 * Routes stream items whose main page carries at least two text lines to InboxCard and builds a
 * new card for each request. destroy has nothing to release because the factory keeps no state.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/**
 * {@link CardFactory} implementation for {@link InboxCard}s.
 */
public final class InboxCardFactory implements CardFactory {

  @Override
  public boolean canHandle(StreamItem streamItem) {
    CharSequence[] textLines = streamItem.data.getMainPage().textLines;
    // Pages with null or single-line text are rejected, so InboxCard only binds items that have
    // text lines. For example, a page with one line gives false and a page with two gives true.
    return textLines != null && textLines.length > 1;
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
    return new InboxCard(
        context,
        cardRoot,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        cwEventLogger);
  }

  @Override
  public void destroy() {}
}
