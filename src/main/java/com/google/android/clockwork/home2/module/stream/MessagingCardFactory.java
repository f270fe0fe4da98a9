/*
 * Selects and builds messaging cards for the stream. canHandle accepts an item whose main page,
 * read through the item's data field, reports hasMessages. buildCard passes every argument
 * straight to a new MessagingCard. The factory keeps no state, so destroy has nothing to release.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/** Factory for creating MessagingCards. */
public final class MessagingCardFactory implements CardFactory {
  @Override
  public final boolean canHandle(StreamItem streamItem) {
    StreamletLogFactory page = streamItem.data.getMainPage();
    return page.hasMessages();
  }

  @Override
  public final StreamCard buildCard(Context context, ViewGroup container,
                              SwipeThresholdSuppressor swipeThresholdSuppressor,
                              StreamDismisser dismisser, LaunchTransition launchTransition,
                              ActivityStarter activityStarter, CwEventLogger eventLogger) {
    // A new card is built on every call; nothing is cached or reused here.
    return new MessagingCard(context, container, swipeThresholdSuppressor, dismisser,
                             launchTransition, activityStarter, eventLogger);
  }

  @Override public final void destroy() {}
}
