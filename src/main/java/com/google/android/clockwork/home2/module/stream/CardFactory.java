package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/** Creates specific {@link com.google.android.clockwork.home2.module.stream.StreamCard}. */
public interface CardFactory {

  /** Returns true if the factory can build a card to show the given {@code StreamItem}. */
  boolean canHandle(StreamItem item);

  /** Factory method for initializing a card. */
  StreamCard buildCard(
      Context context,
      ViewGroup viewGroup,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger eventLogger);

  /** Releases any service connections/resources. */
  void destroy();
}
