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
 * Creates one kind of stream card. CardFactories selects an implementation by matching getCardType
 * against a stream item, and calls destroy on every factory in list order.
 */
public interface CardFactory {
  /** @return The card type for the card */
  Cw$CwStreamletLog$CwCardType getCardType();

  /**
   * Builds the data item card
   *
   * @param context Context required for inflate layouts and creating views
   * @param container ViewGroup container passed to card to inflate views
   * @param streamDismisser Class responsible for triggering card dismisses
   * @return the newly inflated {@link StreamCard}
   */
  StreamCard buildCard(
      Context context,
      ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition transition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger);

  /** Releases any resources held by this card factory. */
  void destroy();
}
