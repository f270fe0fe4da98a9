/*
 * Shows a calendar event on a stream card as start time, title and location rows. When the stream
 * item changes, the event is rebuilt from the main page's custom display bundle and stored. Each
 * time tick and ambient change then re-renders the three rows from that stored event, so the start
 * time text is recomputed as time passes. Ambient mode is forwarded to each text view after that
 * re-render.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;
import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

import java.text.DateFormat;

public final class CalendarCard extends StreamCard {

  private final Context context;

  /**
   * Stays null until onStreamItemChanged runs, or if EventInstance.fromBundle yields null; while
   * it is null, updateUiFromEvent leaves the views as they are.
   */
  private EventInstance event;

  /**
   * Not final because onStreamItemChanged replaces it, so a change to the device's 12/24-hour
   * setting is picked up with the next item.
   */
  private DateFormat dateFormat;
  private final AmbientableTextView startTimeTextView;
  private final AmbientableTextView titleTextView;
  private final AmbientableTextView locationTextView;

  public CalendarCard(
      Context context,
      ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition transition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger) {
    super(
        context,
        container,
        R.layout.w2_stream_calendar_card_contents,
        R.layout.w2_stream_calendar_card_contents_obstructed,
        swipeThresholdSuppressor,
        streamDismisser,
        transition,
        activityStarter,
        homeVisitsLogger);
    dateFormat = android.text.format.DateFormat.getTimeFormat(context);
    this.context = context;

    // The rows are looked up in the container field inherited from StreamCard, so these lookups
    // must come after the super call.
    startTimeTextView = (AmbientableTextView) this.container.findViewById(R.id.start_time);
    titleTextView = (AmbientableTextView) this.container.findViewById(R.id.title);
    locationTextView = (AmbientableTextView) this.container.findViewById(R.id.location);
  }

  /** Applies an alpha value to the contents view */
  @Override
  protected final void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(startTimeTextView, alpha);
    DrawUtil.setAcceleratedAlpha(titleTextView, alpha);
    DrawUtil.setAcceleratedAlpha(locationTextView, alpha);
  }

  @Override
  protected final void onStreamItemChanged() {
    // Re-reads the time format before rendering so the new item uses the current 12/24-hour
    // setting.
    dateFormat = android.text.format.DateFormat.getTimeFormat(context);

    Bundle customDisplayBundle =
        CustomDisplayUtil.getCustomDisplayDetailsBundle(
            streamItem.data.getMainPage());
    event = EventInstance.fromBundle(customDisplayBundle);

    updateUiFromEvent();
  }

  @Override
  public final void onTimeTick() {
    super.onTimeTick();

    updateUiFromEvent();
  }

  private final void updateUiFromEvent() {
    // Ticks and ambient changes can arrive before any item is bound, so rendering is skipped with
    // no event.
    if (event != null) {

      CharSequence startTimeString =
          StreamTimeUtil.getStartTimeString(
              event.begin, event.end, event.allDay, dateFormat, context);

      // Trimming first makes a whitespace-only title count as empty, so for example "   " becomes
      // "" and then the cal_no_title placeholder.
      String title = event.title;
      if (title != null) {
        title = title.trim();
      }
      if (TextUtils.isEmpty(title)) {
        title = context.getString(R.string.cal_no_title);
      }

      CharSequence location;
      if (!TextUtils.isEmpty(event.location)) {
        // The two leading spaces are placeholders: the span over characters 0 to 1 swaps the first
        // one for the icon, and the second is left as a gap, so "Room 4" shows as icon, space,
        // "Room 4".
        SpannableString sb = new SpannableString("  " + event.location);
        // The icon span is drawn at the drawable's intrinsic size.
        Drawable locationIcon = super.context.getDrawable(R.drawable.ic_permission_location);
        locationIcon.setBounds(
            /* left= */ 0,
            /* top= */ 0,
            locationIcon.getIntrinsicWidth(),
            locationIcon.getIntrinsicHeight());
        sb.setSpan(new ImageSpan(locationIcon), /* start= */ 0, /* end= */ 1, /* flags= */ 0);
        location = sb;
      } else {
        location = null;
      }

      // Each row gets its value through the same helper, including a location that may be null.
      ViewUtils.setAndShowOrHideTextView(startTimeTextView, startTimeString);
      ViewUtils.setAndShowOrHideTextView(titleTextView, title);
      ViewUtils.setAndShowOrHideTextView(locationTextView, location);
    }
  }

  @Override
  public final void setAmbientMode(boolean inAmbient, boolean burnInProtection) {
    super.setAmbientMode(inAmbient, burnInProtection);

    // Re-renders from the stored event before the text views switch mode.
    updateUiFromEvent();

    if (inAmbient) {
      startTimeTextView.enterAmbientMode(burnInProtection);
      titleTextView.enterAmbientMode(burnInProtection);
      locationTextView.enterAmbientMode(burnInProtection);
    } else {
      startTimeTextView.exitAmbientMode();
      titleTextView.exitAmbientMode();
      locationTextView.exitAmbientMode();
    }
  }

  @Override
  protected final Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
    // Same enum value that CalendarCardFactory.getCardType returns.
    return Cw$CwStreamletLog$CwCardType.CW_CALENDARD_CARD;
  }
}
