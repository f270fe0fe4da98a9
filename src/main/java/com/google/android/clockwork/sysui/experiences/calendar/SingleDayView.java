/*
 * Calendar day view holding a date title, a container for event views and a list of
 * SingleEventView children, and passing ambient mode changes down to them. onFinishInflate finds
 * the title and container by id and fails if either is missing, so the ambient methods rely on
 * inflation having finished. Entering ambient saves the current background and paints a solid
 * colour. Exiting restores the saved background once and clears it.
 */
package com.google.android.clockwork.sysui.experiences.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmbientAware;

public class SingleDayView extends LinearLayout implements AmbientAware {

  /** Title element showing the day's date. */
  public AmbientableTextView titleView;

  /** Container for the event views of the day. */
  public LinearLayout eventsContainer;

  /** Event views of this day. */
  public final List<SingleEventView> events = new ArrayList<>();

  /** Original background, saved to restore after ambient. */
  private Drawable savedBackground;

  public SingleDayView(Context context) {
    super(context);
  }

  public SingleDayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SingleDayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void onEnterAmbient(boolean z) {
    this.titleView.onEnterAmbient(z);
    // Only views in events are told about ambient changes, not every child of eventsContainer.
    for (SingleEventView event : this.events) {
      event.onEnterAmbient(z);
    }
    savedBackground = getBackground();
    setBackground(new ColorDrawable(-16777216));
  }

  @Override
  public final void onExitAmbient() {
    this.titleView.onExitAmbient();
    for (SingleEventView event : this.events) {
      event.onExitAmbient();
    }
    Drawable drawable = this.savedBackground;
    if (drawable != null) {
      setBackground(drawable);
      // Clearing the saved drawable means a second exit without a new entry leaves the background
      // as it is.
      this.savedBackground = null;
    }
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    AmbientableTextView ambientableTextView = (AmbientableTextView) findViewById(R.id.w_calendar_date_title);
    // Fails fast if the layout lacks either id, rather than leaving a null that the ambient
    // methods would dereference.
    Preconditions.checkNotNull(ambientableTextView);
    titleView = ambientableTextView;
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.w_calendar_events_container);
    Preconditions.checkNotNull(linearLayout);
    eventsContainer = linearLayout;
  }
}
