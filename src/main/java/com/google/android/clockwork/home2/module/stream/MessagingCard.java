/*
 * Renders a messaging-style stream item as a card with a conversation title, a latest-message view
 * and a full message-list view that share one layout. onStreamItemChanged builds the text for all
 * three views from the item's main page. It styles every message with the same name and with a
 * text color derived from mColor. The choice of which message view is visible is made by a
 * pre-draw listener, which checks the single-message view's mHasFadedLine flag before each frame.
 * Ambient mode and contents alpha are applied to all three text views alike.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.support.v4.app.NotificationCompat.MessagingStyle.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.StreamColorPalette;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.FadingTextView;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

/** StreamCard for the Messaging Templates. */
public final class MessagingCard extends StreamCard {

  /*----------------------------------------- Member Variables -----------------------------------*/
  public final AmbientableTextView mTitleTextView;
  /**
   * Holds only the newest message; its mHasFadedLine flag drives the visibility switch set up in
   * the constructor.
   */
  public final FadingTextView mSingleMessageView;
  /**
   * Holds every message, one per line, with sent messages first and pending ones after them.
   */
  public final AmbientableTextView mMultiMessageView;
  /**
   * Accent color read once in the constructor; it feeds the styled-message text color, so a change
   * here takes effect only on the next onStreamItemChanged.
   */
  public int mColor;

  /*----------------------------------------- Construction ---------------------------------------*/
  public MessagingCard(Context context, ViewGroup container,
           SwipeThresholdSuppressor swipeThresholdSuppressor, StreamDismisser dismisser,
           LaunchTransition launchTransition, ActivityStarter activityStarter,
           final CwEventLogger eventLogger) {
    super(context, container, R.layout.w2_stream_messaging_card_contents,
        swipeThresholdSuppressor, dismisser, launchTransition, activityStarter, eventLogger);

    mTitleTextView = (AmbientableTextView) mContainer.findViewById(R.id.title);

    mSingleMessageView = (FadingTextView) mContainer.findViewById(R.id.single_message_view);
    mMultiMessageView = (AmbientableTextView) mContainer.findViewById(R.id.multi_message_view);

    // Determines whether the single message should be shown or whether all messages should be
    // displayed.
    ViewTreeObserver observer = mSingleMessageView.getViewTreeObserver();
    // Runs before every draw of the view tree, so the choice follows whatever text the views hold
    // at that moment. Exactly one message view is VISIBLE and the other INVISIBLE, and INVISIBLE
    // keeps both views laid out in the same space.
    observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

      @Override
      public boolean onPreDraw() {
        boolean hasFadedLineOfText = mSingleMessageView.mHasFadedLine;
        if (hasFadedLineOfText) {
          mSingleMessageView.setVisibility(View.VISIBLE);
          mMultiMessageView.setVisibility(View.INVISIBLE);
        } else {
          mSingleMessageView.setVisibility(View.INVISIBLE);
          mMultiMessageView.setVisibility(View.VISIBLE);
        }
        // Returning true lets the current draw pass go ahead instead of cancelling it.
        return true;
      }
    });

    mColor = context.getColor(R.color.customizable_accent_dark);
  }

  /*---------------------------------------- StreamCard overrides --------------------------------*/
  @Override
  protected final void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem) {
    super.onStreamItemChanged(oldStreamItem, newStreamItem);

    StreamItemPage page = newStreamItem.getMainPage();
    CharSequence title = page.getConversationTitle();
    CharSequence name = page.getDisplayName();

    ImmutableList<Message> newMessages = page.getMessages();
    ImmutableList<Message> pendingMessages = page.getPendingMessages();
    Message latestMessage = null;

    // Pending messages win for the single view. With sent [A, B] and pending [C] the latest is C,
    // and with no pending messages it is B. With neither list it stays null, and the single view
    // gets empty text.
    if (pendingMessages != null && pendingMessages.size() > 0) {
      latestMessage = pendingMessages.get(pendingMessages.size() - 1);
    } else if (newMessages != null && newMessages.size() > 0) {
      latestMessage = newMessages.get(newMessages.size() - 1);
    }

    // One text color, computed from mColor, is shared by the single view and every line of the
    // multi view.
    int darkThemeTextColor = StreamColorPalette.getDarkUiPaletteTextColor$514KIAA90(mColor);

    CharSequence singleMessageViewText = "";
    if (latestMessage != null) {
      singleMessageViewText =
          MessagingStyleMessageExtractor.getStyledText(
              latestMessage, name, darkThemeTextColor);
    }

    CharSequence multiMessageViewText = "";
    // Joins sent messages in order with a newline between each, so [A, B] becomes A, newline, B.
    if (newMessages != null && newMessages.size() > 0) {
      for (int i = 0; i < newMessages.size(); i++) {
        Message message = newMessages.get(i);
        if (i != 0) {
          multiMessageViewText = TextUtils.concat(multiMessageViewText, "\n");
        }
        multiMessageViewText =
            TextUtils.concat(
                multiMessageViewText,
                MessagingStyleMessageExtractor.getStyledText(
                    message, name, darkThemeTextColor));
      }
    }
    // Add pendingMessages.
    if (pendingMessages != null && pendingMessages.size() > 0) {
      // Pending messages follow the sent ones, and a separator is added only when text already
      // exists. A pending C alone therefore gives C with no leading newline, while sent [A, B]
      // plus pending C gives three lines.
      for (Message message : pendingMessages) {
        multiMessageViewText =
            TextUtils.concat(
                multiMessageViewText,
                multiMessageViewText.length() > 0 ? "\n" : "",
                MessagingStyleMessageExtractor.getStyledText(
                    message, name, darkThemeTextColor));
      }
    }

    // All three views are updated together only after every text is built; the pre-draw listener
    // then picks which message view shows.
    ViewUtils.setAndShowOrHideTextView(mTitleTextView, title);
    ViewUtils.setAndShowOrHideTextView(mSingleMessageView, singleMessageViewText);
    ViewUtils.setAndShowOrHideTextView(mMultiMessageView, multiMessageViewText);
  }

  @Override
  public final void setAmbientMode(boolean ambientMode, boolean animate) {
    super.setAmbientMode(ambientMode, animate);
    if (ambientMode) {
      mTitleTextView.enterAmbientMode(animate);
      mSingleMessageView.enterAmbientMode(animate);
      mMultiMessageView.enterAmbientMode(animate);
    } else {
      mTitleTextView.exitAmbientMode();
      mSingleMessageView.exitAmbientMode();
      mMultiMessageView.exitAmbientMode();
    }
  }

  @Override
  protected final void applyContentsAlpha(float alpha) {
    // Fades the three text views by the same alpha.
    DrawUtil.setAcceleratedAlpha(mTitleTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mSingleMessageView, alpha);
    DrawUtil.setAcceleratedAlpha(mMultiMessageView, alpha);
  }
}
