/*
 * Shows one calendar event as a title and a single time line. Callers set eventInstance, formatter
 * and instanceTime, then call bindEvent, which picks the title text and hands off to
 * updateDetailViews. The formatter's result picks which of two detail views shows the time, and
 * the other is hidden. Ambient callbacks go to the title, secondary and primary views in that
 * order, and the row's background is swapped for opaque black through a saved drawable.
 */
package com.google.android.clockwork.sysui.experiences.calendar.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import com.google.common.base.Preconditions;

import unnamed.AgendaFormatter;
import unnamed.AmbientModeListener;
import unnamed.ButtonClickListener;
import unnamed.EventRangeException;
import unnamed.TimeString;

/** A view for a single event instance. */
public class SingleEventView extends LinearLayout implements AmbientModeListener {
  /**
   * Public so other code can attach it; this class never reads it.
   */
  public MultiTargetHolder ambientController;
  private AmbientableTextView titleView;
  private AmbientableTextView primaryDetailView;
  private AmbientableTextView secondaryDetailView;
  public AgendaFormatter formatter;
  /**
   * Time of this occurrence, passed to the formatter together with the event.
   */
  public long instanceTime;
  public EventInstance eventInstance;
  /**
   * Background held while in ambient mode; cleared once restored on exit.
   */
  private Drawable savedBackground;

  @Override
  public final void onAmbientModeChanged(boolean inAmbientMode) {
    titleView.onAmbientModeChanged(inAmbientMode);
    secondaryDetailView.onAmbientModeChanged(inAmbientMode);
    primaryDetailView.onAmbientModeChanged(inAmbientMode);
    this.savedBackground = getBackground();
    setBackground(new ColorDrawable(-16777216));
  }

  @Override
  public final void onAmbientExit() {
    titleView.onAmbientExit();
    secondaryDetailView.onAmbientExit();
    primaryDetailView.onAmbientExit();
    Drawable drawable = this.savedBackground;
    if (drawable != null) {
      setBackground(drawable);
      this.savedBackground = null;
    }
  }

  public final void updateDetailViews() throws EventRangeException {
    // Without both an event and a formatter, both detail lines are hidden.
    if (this.eventInstance != null && this.formatter != null) {
      // May throw EventRangeException, which goes straight to the caller.
      TimeString timeString = this.formatter.formatEventTime(this.eventInstance, this.instanceTime);
      // Only one detail line is ever visible. A highlighted time uses
      // the primary view.
      if (timeString.highlighted) {
        primaryDetailView.setText(timeString.text);
        primaryDetailView.setVisibility(View.VISIBLE);
        this.secondaryDetailView.setVisibility(View.GONE);
        return;
      }
      // Only the non-highlighted path changes the secondary view's typeface; the highlighted path
      // leaves the primary view's typeface as it is.
      this.secondaryDetailView.setText(timeString.text);
      // The secondary line takes the primary view's typeface in NORMAL style.
      this.secondaryDetailView.setTypeface(Typeface.create(primaryDetailView.getTypeface(), Typeface.NORMAL));

      this.secondaryDetailView.setVisibility(View.VISIBLE);
      // Visibility is set on both views each time, so a row rebound from highlighted to plain
      // keeps only one line visible.
      this.primaryDetailView.setVisibility(View.GONE);
      return;
    }
    this.primaryDetailView.setVisibility(View.GONE);
    this.secondaryDetailView.setVisibility(View.GONE);
  }

  public final void bindEvent() throws EventRangeException {
    // A null event gets the "not found" text, while a null title or a blank one such as "   "
    // (empty after trim) gets the "no title" text.
    if (this.eventInstance != null) {
      String title = this.eventInstance.title;
      if (title != null) {
        String trim = title.trim();
        if (TextUtils.isEmpty(trim)) {
          this.titleView.setText(getResources().getString(R.string.event_no_title));
        } else {
          // The trimmed title is shown, so leading and trailing spaces never reach the view.
          this.titleView.setText(trim);
        }
      } else {
        this.titleView.setText(getResources().getString(R.string.event_no_title));
      }
    } else {
      this.titleView.setText(getResources().getString(R.string.event_not_found));
    }
    // Details update even when the event is null, which hides both detail lines.
    updateDetailViews();
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    AmbientableTextView view = (AmbientableTextView) findViewById(R.id.event_title);
    // Each of the three text views must exist in the inflated layout, or inflation fails with
    // NullPointerException.
    Preconditions.checkNotNull(view);
    this.titleView = view;
    AmbientableTextView view2 = (AmbientableTextView) findViewById(R.id.event_detail_primary);
    Preconditions.checkNotNull(view2);
    this.primaryDetailView = view2;
    AmbientableTextView view3 = (AmbientableTextView) findViewById(R.id.event_detail_secondary);
    Preconditions.checkNotNull(view3);
    this.secondaryDetailView = view3;
    // The listener is set only after the child views are found.
    setOnClickListener(new ButtonClickListener(this, 7));
  }

  public SingleEventView(Context context) {
    super(context);
  }

  public SingleEventView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SingleEventView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
