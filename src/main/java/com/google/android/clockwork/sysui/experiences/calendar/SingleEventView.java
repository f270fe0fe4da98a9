/*
 * Calendar event row showing a title and one of two time views, with click handling and ambient
 * mode passed to its text views. updateTitle sets the title from the event, or a placeholder
 * string when there is no event or the trimmed title is empty, then calls updateTime. updateTime
 * asks the formatter for text relative to referenceTimeMillis and shows it in the main time view
 * if it fits, or in the fallback view otherwise. onFinishInflate must run first so the three text
 * views exist; event, referenceTimeMillis and formatter are read at update time.
 */
package com.google.android.clockwork.sysui.experiences.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import com.google.common.base.Preconditions;

import unnamed.AmbientAware;
import unnamed.EventCallbacks;
import unnamed.EventClickListener;
import unnamed.EventTextFormatter;
import unnamed.EventTimeText;

public class SingleEventView extends LinearLayout implements AmbientAware {

  /** Instance of the event this view represents. */
  public EventInstance event;
  /**
   * The time that updateTime passes to the formatter along with the event.
   */
  public long referenceTimeMillis;

  /** Title element: event name. */
  private AmbientableTextView titleView;

  /** Time element: start time and end time. */
  private AmbientableTextView timeView;

  /** Fallback time element, shown instead of {@link #timeView} for some formatted times. */
  private AmbientableTextView fallbackTimeView;

  public EventCallbacks callbacks;

  /**
   * When null, updateTime hides both time views, just as it does when event is null.
   */
  public EventTextFormatter formatter;

  public SingleEventView(Context context) {
    super(context);
  }

  public SingleEventView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SingleEventView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Original background drawable, to be restored when ambient mode ends. */
  private Drawable savedBackground;

  @Override
  public final void onEnterAmbient(boolean z) {
    this.titleView.onEnterAmbient(z);
    this.fallbackTimeView.onEnterAmbient(z);
    this.timeView.onEnterAmbient(z);
    // Saved here so onExitAmbient can put it back, and cleared there after one restore.
    this.savedBackground = getBackground();
    setBackground(new ColorDrawable(-16777216));
  }

  @Override
  public final void onExitAmbient() {
    this.titleView.onExitAmbient();
    this.fallbackTimeView.onExitAmbient();
    this.timeView.onExitAmbient();
    Drawable drawable = this.savedBackground;
    if (drawable != null) {
      setBackground(drawable);
      this.savedBackground = null;
    }
  }

  public final void updateTitle() {
    EventInstance eventInstance = this.event;
    if (eventInstance != null) {
      // A null title or one of only spaces, such as "  ", ends up null or empty and shows the
      // no-title string.
      String trim = eventInstance.title != null ? eventInstance.title.trim() : null;
      if (TextUtils.isEmpty(trim)) {
        this.titleView.setText(getResources().getString(R.string.w_no_title));
      } else {
        this.titleView.setText(trim);
      }
    } else {
      this.titleView.setText(getResources().getString(R.string.w_invalid_calendar_event));
    }
    // Title and time are refreshed together, so a caller that changes the event only needs
    // updateTitle.
    updateTime();
  }

  public final void updateTime() {
    EventInstance eventInstance = this.event;
    if (eventInstance == null || this.formatter == null) {
      // 8 is View.GONE, so with nothing to format neither time view takes space.
      this.timeView.setVisibility(8);
      this.fallbackTimeView.setVisibility(8);
      return;
    }
    EventTimeText timeText = this.formatter.format(eventInstance, this.referenceTimeMillis);
    // After formatting, exactly one time view is visible: the main one when the text fits,
    // otherwise the fallback.
    if (timeText.fits) {
      this.timeView.setText(timeText.text);
      this.timeView.setVisibility(0);
      this.fallbackTimeView.setVisibility(8);
      return;
    }
    this.fallbackTimeView.setText(timeText.text);
    // Style 0 is Typeface.NORMAL, so the fallback uses the main view's typeface family without
    // bold or italic.
    this.fallbackTimeView.setTypeface(Typeface.create(this.timeView.getTypeface(), 0));
    this.fallbackTimeView.setVisibility(0);
    this.timeView.setVisibility(8);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    AmbientableTextView ambientableTextView = (AmbientableTextView) findViewById(R.id.w_calendar_event_title);
    Preconditions.checkNotNull(ambientableTextView);
    this.titleView = ambientableTextView;
    AmbientableTextView ambientableTextView2 = (AmbientableTextView) findViewById(R.id.w_calendar_event_time);
    Preconditions.checkNotNull(ambientableTextView2);
    this.timeView = ambientableTextView2;
    AmbientableTextView ambientableTextView3 = (AmbientableTextView) findViewById(R.id.w_calendar_event_fallback_time);
    Preconditions.checkNotNull(ambientableTextView3);
    this.fallbackTimeView = ambientableTextView3;
    // Attached only after all three lookups succeed, so a missing child fails before any listener
    // is set.
    setOnClickListener(new EventClickListener(this));
  }
}
