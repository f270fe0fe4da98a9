/*
 * Sends stream items whose main page has the calendar custom display type to CalendarCard.
 * canHandle only reads the type. buildCard hands its arguments straight to the card's constructor.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;

/**
 * The factory holds no fields, so one instance can build any number of cards.
 */
public final class CalendarCardFactory implements CardFactory {

  @Override
  public boolean canHandle(StreamItem item) {
    StreamItemPage mainPage = item.getMainPage();
    int displayType = CustomDisplayUtil.getCustomDisplayType(mainPage);
    // 1 is the calendar custom display type.
    return displayType == 1;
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
    // Returns a new card on every call, and the factory keeps no reference to it.
    return new CalendarCard(
        context,
        viewGroup,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        eventLogger);
  }

  /**
   * Nothing is held, so there is nothing to release.
   */
  @Override
  public void destroy() {}
}
