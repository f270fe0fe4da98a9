/*
 * Shows a stream item as a collapsed card: the conversation title or plain title, and the latest
 * message or the content text. A click marks the adapter as not previewing, expands the item,
 * sends an event to the OOBE connection and logs an expand_card visit. A layout listener on the
 * title and body decides after each layout whether the card should be clickable at all. The body
 * is limited to one line while previewing and two otherwise.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v4.app.NotificationCompat.MessagingStyle.Message;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * A collapsed compact stream card.
 */
final class CollapsedCompactStreamCard extends CompactStreamCard {

  public CollapsedCompactStreamCard(ViewGroup parent, SwipeThresholdSuppressor suppressor,
      StreamDismisser dismisser, ActivityStarter activityStarter, MonotoneClock clock,
      final ExpandCallback expandCallback) {
    super(
        parent,
        suppressor,
        dismisser,
        activityStarter,
        clock,
        R.layout.stream_card_collapsed);

    View.OnClickListener onClickListener =
        (View v) -> {
            StreamItemId streamItemId = CollapsedCompactStreamCard.this.streamItemId.toStreamItemId();
            CompactStreamAdapter adapter = expandCallback.adapter;
            // Previewing is cleared before expanding, so the expansion does not run in preview
            // mode.
            adapter.previewing = false;
            adapter.expandStreamItem(streamItemId);
            adapter.oobeServiceConnection.onStreamItemEvent(18,
                streamItemId);
            // The position is looked up from the adapter listener at click time, so the log
            // reflects the item's current place in the list.
            adapter.homeVisitsLogger.logStreamletVisitEvent(((Cw$CwStreamletLog$Builder) adapter.createStreamletLog(adapter.adapterListener.getPosition(streamItemId))).setStreamletLifecycleEvent("expand_card").setCardType(Cw$CwStreamletLog$CwCardType.CW_CARD_TYPE_UNKNOWN));
        };

    setOnClickListener(onClickListener);

    // The card only responds to clicks when it has expandable features or its title or body
    // text is ellipsized.
    View.OnLayoutChangeListener onLayoutChangeListener =
        (View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) -> {
          // Ellipsizing is only known once a Layout exists, which is why this check runs on layout
          // changes rather than at bind time.
          if (hasExpandableFeatures()
              || CollapsedCompactStreamCard.isEllipsized(title)
              || CollapsedCompactStreamCard.isEllipsized(body)) {
            // The same listener is put back whenever the condition becomes true again, so
            // clickability can switch both ways across rebinds.
            setOnClickListener(onClickListener);
          } else {
            setOnClickListener(null);
            // Besides removing the listener, the card view is made non-clickable so taps on it no
            // longer register as clicks.
            cardView.setClickable(false);
          }
        };

    title.addOnLayoutChangeListener(onLayoutChangeListener);
    body.addOnLayoutChangeListener(onLayoutChangeListener);
  }

  @Override
  protected void adjustMaxlines(boolean previewing) {
    body.setMaxLines(previewing ? 1 : 2);
  }

  @Override
  protected CharSequence getTitleText(StreamletLogFactory streamletLog) {
    return streamletLog.hasMessages() ? streamletLog.conversationTitle : streamletLog.title;
  }

  @Override
  protected CharSequence getBodyText(StreamletLogFactory streamletLog) {
    if (streamletLog.hasMessages()) {
      // Takes the last entry as the message to show; with three messages it reads index 2. This
      // relies on hasMessages having been true.
      Message lastMessage = (Message)
          streamletLog.messages.get(streamletLog.messages.size() - 1);
      return getMessagingStyleText(lastMessage, streamletLog.displayName);
    }
    return streamletLog.notificationContentText;
  }

  @Override
  protected boolean showLocationIconInline() {
    return true;
  }

  @Override
  protected boolean showSecondsInChronometer() {
    return true;
  }

  /**
   * Only the last line is checked, since truncation by maxLines puts the ellipsis on the final
   * visible line; for two lines it asks getEllipsisCount(1). A null layout or zero lines gives
   * false.
   */
  static boolean isEllipsized(TextView textView) {
    Layout layout = textView.getLayout();
    if (layout != null) {
      int lines = layout.getLineCount();
      if (lines != 0) {
        int ellipsisCount = layout.getEllipsisCount(lines - 1);
        return ellipsisCount > 0;
      }
    }
    return false;
  }

  @Override
  public Iterable<View> getAnimatableViews() {
    return ImmutableList.of(containerView, headerView, title, body, location, chronometerView);
  }

  /**
   * Carries the adapter into the click handler, which reads and changes adapter state through it.
   */
  static final class ExpandCallback {
    public final CompactStreamAdapter adapter;

    ExpandCallback(CompactStreamAdapter adapter) {
      this.adapter = adapter;
    }
  }
}
