/*
 * Shows a calendar event's start time, title and location, decoded from the custom display details
 * bundle on the stream item's main page. The decoded event is stored when the item changes. The
 * views are rebuilt from it on every time tick and every ambient switch, so the start-time text
 * keeps up with the clock. The time format is re-read from the system on each item change.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;
import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;

import java.text.DateFormat;

/** Card for calendar notifications. */
public final class CalendarCard extends StreamCard {

  /** Start time of the event. */
  public final AmbientableTextView mStartTimeTextView;

  /** Title of the event. */
  public final AmbientableTextView mTitleTextView;

  /** Location of the event. */
  public final AmbientableTextView mLocationTextView;

  /** Calendar event that the card represents. */
  public EventInstance mEvent;

  /** Used to format event time. */
  public DateFormat mDateFormat;

  /**
   * Kept for reading the time format and the placeholder title string after construction.
   */
  public final Context mContext;

  public CalendarCard(
      Context context,
      ViewGroup containerProvider,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser dismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger cwEventLogger) {
    super(
        context,
        containerProvider,
        R.layout.w2_stream_calendar_card_contents,
        swipeThresholdSuppressor,
        dismisser,
        launchTransition,
        activityStarter,
        cwEventLogger);

    // Initial format only. onStreamItemChanged reloads it from the current system setting.
    mDateFormat = android.text.format.DateFormat.getTimeFormat(context);
    mContext = context;

    mStartTimeTextView = (AmbientableTextView) mContainer.findViewById(R.id.start_time);
    mTitleTextView = (AmbientableTextView) mContainer.findViewById(R.id.title);
    mLocationTextView = (AmbientableTextView) mContainer.findViewById(R.id.location);
  }

  @Override
  protected void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(mStartTimeTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mTitleTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mLocationTextView, alpha);
  }

  @Override
  protected void onStreamItemChanged(StreamItem oldItem, StreamItem newItem) {
    super.onStreamItemChanged(oldItem, newItem);

    mDateFormat = android.text.format.DateFormat.getTimeFormat(mContext);

    StreamItemPage mainPage = newItem.getMainPage();
    Bundle calendarBundle = CustomDisplayUtil.getCustomDisplayDetailsBundle(mainPage);
    // If this comes back null, updateUiFromEvent returns early and the views keep their earlier
    // text.
    mEvent = EventInstance.fromBundle(calendarBundle);

    updateUiFromEvent();
  }

  @Override
  public void onTimeTick() {
    super.onTimeTick();
    // Each tick rebuilds the start-time string from the stored event.
    updateUiFromEvent();
  }

  private void updateUiFromEvent() {
    if (mEvent == null) {
      return;
    }

    String startTime =
        StreamTimeUtil.getStartTimeString(
            mEvent.begin, mEvent.end, mEvent.allDay, mDateFormat, mContext);
    String title = mEvent.title;
    if (title != null) {
      // Trimming turns a whitespace-only title such as "  " into "". That empty title, like a null
      // one, then falls through to the placeholder below.
      title = title.trim();
    }
    // Fall back to a placeholder for events without a title.
    if (TextUtils.isEmpty(title)) {
      title = mContext.getString(R.string.cal_no_title);
    }
    // The location is passed on untrimmed and without a placeholder.
    String location = mEvent.location;

    ViewUtils.setAndShowOrHideTextView(mStartTimeTextView, startTime);
    ViewUtils.setAndShowOrHideTextView(mTitleTextView, title);
    ViewUtils.setAndShowOrHideTextView(mLocationTextView, location);
  }

  @Override
  public void setAmbientMode(boolean inAmbientMode, boolean burnInProtection) {
    super.setAmbientMode(inAmbientMode, burnInProtection);

    // The text is refreshed before the ambient styling is applied to the views.
    updateUiFromEvent();

    if (inAmbientMode) {
      mStartTimeTextView.enterAmbientMode(burnInProtection);
      mTitleTextView.enterAmbientMode(burnInProtection);
      mLocationTextView.enterAmbientMode(burnInProtection);
    } else {
      mStartTimeTextView.exitAmbientMode();
      mTitleTextView.exitAmbientMode();
      mLocationTextView.exitAmbientMode();
    }
  }
}
