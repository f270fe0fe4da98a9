/*
 * Shows a title and up to five text lines from the stream item's main page, each in its own
 * AmbientableTextView. Binding maps the item's textLines array onto the fixed line views by index
 * and passes null for any slot without a line. Alpha is applied to each view individually, and
 * ambient mode switches every view in or out of its ambient styling.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * A stream card to show a list of CharSequences. The number of items is limited by the number of
 * text line views.
 */
public final class InboxCard extends StreamCard {
  private final AmbientableTextView titleView;
  /**
   * Its length, five, caps how many lines the card can show.
   */
  private final AmbientableTextView[] textLineViews;

  public InboxCard(
      Context context,
      ViewGroup rootView,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger) {
    super(
        context,
        rootView,
        R.layout.w2_stream_inbox_card_contents,
        R.layout.w2_stream_inbox_card_contents_obstructed,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        homeVisitsLogger);
    titleView = (AmbientableTextView) super.container.findViewById(R.id.title);
    // The order here is the display order: textLines[0] goes to text1, and so on.
    textLineViews = new AmbientableTextView[] {
        (AmbientableTextView) super.container.findViewById(R.id.text1),
        (AmbientableTextView) super.container.findViewById(R.id.text2),
        (AmbientableTextView) super.container.findViewById(R.id.text3),
        (AmbientableTextView) super.container.findViewById(R.id.text4),
        (AmbientableTextView) super.container.findViewById(R.id.text5),
    };
  }

  @Override
  protected void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(titleView, alpha);
    // Fades the title and line views one by one, since the card applies alpha to these views only.
    for (AmbientableTextView textView : textLineViews) {
      DrawUtil.setAcceleratedAlpha(textView, alpha);
    }
  }

  @Override
  protected void onStreamItemChanged() {
    final StreamletLogFactory streamItemData =
        super.streamItem.data.getMainPage();
    final CharSequence titleText = streamItemData.title;
    ViewUtils.setAndShowOrHideTextView(titleView, titleText);
    // Read without a null check, so the main page must supply an array; an empty one blanks all
    // five lines.
    final CharSequence[] textLines = streamItemData.textLines;
    for (int i = 0; i < textLineViews.length; i++) {
      final CharSequence textLine = i < textLines.length ? textLines[i] : null;
      ViewUtils.setAndShowOrHideTextView(textLineViews[i], textLine);
    }
  }

  @Override
  public void setAmbientMode(boolean ambient, boolean animate) {
    super.setAmbientMode(ambient, animate);
    // Unlike the display-intent cards, this card also calls exitAmbientMode on leaving ambient, so
    // each view's styling is restored.
    if (ambient) {
      titleView.enterAmbientMode(animate);
      for (AmbientableTextView textView : textLineViews) {
        textView.enterAmbientMode(animate);
      }
    } else {
      titleView.exitAmbientMode();
      for (AmbientableTextView textView : textLineViews) {
        textView.exitAmbientMode();
      }
    }
  }

  @Override
  protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
    // Same value InboxCardFactory reports from getCardType.
    return Cw$CwStreamletLog$CwCardType.CW_INBOX_CARD;
  }
}
