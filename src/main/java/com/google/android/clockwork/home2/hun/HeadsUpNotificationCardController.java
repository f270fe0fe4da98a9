/*
 * Bundles what a heads-up card needs: the stream item, the view group the card sits in, the
 * starter used for launches, and the event logger. It also creates its own simple card factory.
 */
package com.google.android.clockwork.home2.hun;

import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home2.module.stream.ActivityStarter;
import com.google.android.clockwork.home2.module.stream.CardFactory;
import com.google.android.clockwork.home2.module.stream.SimpleStreamCardFactory;
import com.google.android.clockwork.home2.module.stream.StreamCard;

/**
 * Controller holding a stream item and its {@link StreamCard}.
 */
public final class HeadsUpNotificationCardController {
  public final StreamItem mStreamItem;
  public final ViewGroup mParent;
  public final ActivityStarter mActivityStarter;
  public final CwEventLogger mCwEventLogger;
  public final CardFactory mCardFactory;
  /**
   * Public and null at first. HeadsUpNotification calls launchContentIntentOrAppoid on it when a
   * visible card is tapped, so it must hold a card by then.
   */
  public StreamCard mCard;

  HeadsUpNotificationCardController(
      final StreamItem streamItem,
      final ViewGroup parent,
      final ActivityStarter activityStarter,
      final CwEventLogger cwEventLogger) {
    mStreamItem = streamItem;
    mParent = parent;
    mActivityStarter = activityStarter;
    mCwEventLogger = cwEventLogger;
    mCardFactory = new SimpleStreamCardFactory();
  }
}
