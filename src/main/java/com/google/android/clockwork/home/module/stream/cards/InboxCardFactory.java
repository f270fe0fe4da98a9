/*
 * Supplies InboxCard instances for the inbox card type. Each buildCard call creates a new card
 * bound to the given container and the stream helpers it receives. The factory keeps no state, so
 * destroy has nothing to release.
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

/** Builds {@link InboxCard} objects. */
public final class InboxCardFactory implements CardFactory {
  @Override
  public Cw$CwStreamletLog$CwCardType getCardType() {
    // Must match InboxCard's logging type so the factory and its cards report the same type.
    return Cw$CwStreamletLog$CwCardType.CW_INBOX_CARD;
  }

  @Override
  public StreamCard buildCard(Context context, ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser, LaunchTransition launchTransition,
      ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger) {
    // A fresh card on every call; the factory keeps no reference to the cards it builds.
    return new InboxCard(context, container,
        swipeThresholdSuppressor, streamDismisser, launchTransition, activityStarter,
        homeVisitsLogger);
  }

  @Override
  public void destroy() {
  }
}
