/*
 * Binds notifications that have several text lines to a card with a title and five fixed line
 * slots. All six views are looked up in the contents layout that the StreamCard constructor
 * receives. onStreamItemChanged fills the slots from the item's main page. applyContentsAlpha and
 * setAmbientMode pass fading and ambient switches on to the title and every line view, after the
 * base class has handled its own part.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;

/**
 * Card for notifications with a title and up to five text lines.
 */
public final class InboxCard extends StreamCard {

  private final AmbientableTextView mTitleView;
  private final AmbientableTextView[] mTextLineViews;

  public InboxCard(
      Context context,
      ViewGroup cardRoot,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger cwEventLogger) {
    super(
        context,
        cardRoot,
        R.layout.w2_stream_inbox_card_contents,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        cwEventLogger);

    // mContainer can be used here only after the super call above. The five views in
    // mTextLineViews keep layout order, so index i shows page line i.
    mTitleView = (AmbientableTextView) mContainer.findViewById(R.id.title);
    mTextLineViews = new AmbientableTextView[] {
        (AmbientableTextView) mContainer.findViewById(R.id.text1),
        (AmbientableTextView) mContainer.findViewById(R.id.text2),
        (AmbientableTextView) mContainer.findViewById(R.id.text3),
        (AmbientableTextView) mContainer.findViewById(R.id.text4),
        (AmbientableTextView) mContainer.findViewById(R.id.text5)
    };
  }

  @Override
  protected void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(mTitleView, alpha);
    for (AmbientableTextView textLineView : mTextLineViews) {
      DrawUtil.setAcceleratedAlpha(textLineView, alpha);
    }
  }

  /**
   * Rebind the card as a different {@link StreamItem}.
   */
  @Override
  protected void onStreamItemChanged(StreamItem curr, StreamItem next) {
    super.onStreamItemChanged(curr, next);

    StreamItemPage page = next.getMainPage();

    ViewUtils.setAndShowOrHideTextView(mTitleView, page.getTitle());

    CharSequence[] textLines = page.getTextLines();
    // The loop runs over the five views rather than over the page lines, so lines past the fifth
    // are never shown and slots with no line get null. For example, a page with three lines fills
    // text1 to text3 and passes null to text4 and text5, which resets any text left from the
    // previously bound item. textLines must not be null here.
    for (int i = 0; i < mTextLineViews.length; i++) {
      ViewUtils.setAndShowOrHideTextView(
          mTextLineViews[i], (i < textLines.length) ? textLines[i] : null);
    }
  }

  @Override
  public void setAmbientMode(boolean ambientMode, boolean animate) {
    super.setAmbientMode(ambientMode, animate);
    if (ambientMode) {
      mTitleView.enterAmbientMode(animate);
      for (AmbientableTextView view : mTextLineViews) {
        view.enterAmbientMode(animate);
      }
    } else {
      mTitleView.exitAmbientMode();
      for (AmbientableTextView view : mTextLineViews) {
        view.exitAmbientMode();
      }
    }
  }
}
