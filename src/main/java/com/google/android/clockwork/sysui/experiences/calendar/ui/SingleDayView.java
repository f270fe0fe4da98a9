/*
 * Shows one calendar day as a header view above a container of event views, both found by id once
 * inflation finishes. Ambient callbacks go to the header first, then to each event view in list
 * order. The day's own background is swapped for opaque black on entry and restored on exit,
 * through one saved drawable.
 */
package com.google.android.clockwork.sysui.experiences.calendar.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmbientModeListener;

/** A view for displaying a day label and the list of events in that day. */
public class SingleDayView extends LinearLayout implements AmbientModeListener {
  /** The header text of the day. */
  public AmbientableTextView headerView;
  /** The event views of the day. */
  public final List eventViews = new ArrayList();
  /** Container for the event views. */
  public LinearLayout eventsContainer;
  /**
   * Background held while in ambient mode; null means there is nothing to restore.
   */
  private Drawable savedBackground;

  @Override
  public final void onAmbientModeChanged(boolean inAmbientMode) {
    headerView.onAmbientModeChanged(inAmbientMode);
    for (SingleEventView eventView : (List<SingleEventView>) eventViews) {
      eventView.onAmbientModeChanged(inAmbientMode);
    }
    // The current background is saved before black replaces it, so onAmbientExit can put it back.
    this.savedBackground = getBackground();
    setBackground(new ColorDrawable(-16777216));
  }

  @Override
  public final void onAmbientExit() {
    headerView.onAmbientExit();
    for (SingleEventView eventView : (List<SingleEventView>) eventViews) {
      eventView.onAmbientExit();
    }
    Drawable drawable = this.savedBackground;
    if (drawable != null) {
      setBackground(drawable);
      // Cleared so a later exit without a new ambient entry leaves the background unchanged.
      this.savedBackground = null;
    }
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    AmbientableTextView view = (AmbientableTextView) findViewById(R.id.day_header);
    // Inflation fails with NullPointerException if the layout lacks the header or the events
    // container.
    Preconditions.checkNotNull(view);
    this.headerView = view;
    LinearLayout view2 = (LinearLayout) findViewById(R.id.day_events);
    Preconditions.checkNotNull(view2);
    this.eventsContainer = view2;
  }

  public SingleDayView(Context context) {
    super(context);
  }

  public SingleDayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SingleDayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
