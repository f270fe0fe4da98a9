/*
 * Renders a messaging-style page as a list of message rows, a separate list of pending rows, a
 * title, and a subheader with the app name and post time. updateUi compares the current messages
 * against those shown last time by index, keeps unchanged rows, redraws or inflates changed ones,
 * and removes extra rows. Rows whose message has an image start an asynchronous load that restyles
 * the row when it finishes. Rows with a load still running are remembered, so the next update
 * redraws them even if their message is unchanged. A new stream item swaps in its main page and
 * runs updateUi again.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.streamitemutil.StreamTimeUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Message section for Appoid post.
 */
public final class MessagingSection extends AppoidSection {
  /**
   * Holds the row containers, header views, clock and text extractor that updateUi writes into.
   */
  public final MessagingSectionUi sectionUi;
  private final CharSequence appName;

  /**
   * Shown in the subheader; it is fixed here, so later stream items do not change it.
   */
  private final long postTime;

  /**
   * Messages shown by the last update, used to skip rows that did not change.
   */
  private List<NotificationCompat.MessagingStyle.Message> messages;
  /**
   * Pending messages shown by the last update, compared by index in the same way as messages.
   */
  private List<NotificationCompat.MessagingStyle.Message> pendingMessages;

  /**
   * Page data read by updateUi; it is replaced on each new stream item, which is why it is not
   * final.
   */
  private StreamletLogFactory streamItemPage;
  /**
   * Image loads started by the latest updateUi; the next call cancels and clears them.
   */
  private final List<CwAsyncTask> loadingTasks;
  /** Row positions whose image load has not completed yet. */
  private final Set<Integer> pendingImageRows = new HashSet<>();
  private final Context context;

  /**
   * Both message lists start empty, so the first updateUi treats every row as changed.
   */
  MessagingSection(
      StreamletLogFactory streamItemPage,
      MessagingSectionUi sectionUi,
      Context context,
      CharSequence appName,
      long postTime) {
    super(streamItemPage);
    this.sectionUi = sectionUi;
    this.streamItemPage = streamItemPage;
    this.loadingTasks = new ArrayList<>();
    this.context = context;
    this.messages = new ArrayList<>();
    this.pendingMessages = new ArrayList<>();
    this.appName = appName;
    this.postTime = postTime;
  }

  @Override
  public SectionUi getSectionView() {
    return sectionUi;
  }

  @Override
  public boolean isUpdateable() {
    // This section needs to be updated on new or updated Appoid post.
    return true;
  }

  @Override
  public void onInitialColorSet(int color) {
    super.onInitialColorSet(color);
    // updateUi and the image callbacks derive their text colors from this base color.
    sectionUi.baseColor = color;

    int titleTextColor = HomeColorPalette.getDarkUiPaletteTextColor(color);
    // The subheader icon is tinted only when the image loader reports the small icon as tintable;
    // the text is tinted in every case.
    if (streamItemPage.streamItemImageLoader.isSmallIconTintable()) {
      sectionUi.subheader.setImageTint(titleTextColor);
    }
    sectionUi.subheader.setTextColor(titleTextColor);
  }

  @Override
  public int getDesiredInitialScrollPosition() {
    // Puts the bottom of the section in the middle of the screen.
    return (int) (sectionUi.getViewTopFromRoot(sectionUi.rootView) + sectionUi.rootView.getHeight()
        - sectionUi.rootView.getWidth() / 2.0);
  }

  @Override
  public void updateUi() {
    // Image loads from the previous call are cancelled and forgotten before any row is rebuilt.
    for (CwAsyncTask task : loadingTasks) {
      task.cancel(true);
    }
    loadingTasks.clear();

    ImmutableList<NotificationCompat.MessagingStyle.Message> content =
            streamItemPage.messages;
    int numMessages = content.size();
    // Trailing rows beyond the new count are dropped. For example, 5 rows and 3 messages remove 2
    // views starting at index 3.
    if (numMessages < sectionUi.messagesContainer.getChildCount()) {
      LinearLayout messagesContainer = sectionUi.messagesContainer;
      messagesContainer.removeViews(numMessages, messagesContainer.getChildCount() - numMessages);
    }
    CharSequence title = streamItemPage.displayName;

    // Update the previous list of messages with the current messages (deletions, additions,
    // updated).
    for (int i = 0; i < content.size(); i++) {
      NotificationCompat.MessagingStyle.Message message = content.get(i);
      // A row is skipped only when a message was shown at the same index last time, it compares
      // equal, and no image load is pending for it.
      if (i < messages.size() && messagesEqual(message, messages.get(i))
          && !pendingImageRows.contains(i)) {
        continue;
      }
      // The pending mark is cleared here and is set again below if the message still has an image.
      pendingImageRows.remove(i);
      boolean hasImage = this.streamItemPage.messageImageProvider.messageHasImage(message);
      MessagingSectionUi$MessageHolder existingMessage =
          (MessagingSectionUi$MessageHolder) sectionUi.messagesContainer.getChildAt(i);
      int textColor = HomeColorPalette.getDarkUiPaletteTextColor(sectionUi.baseColor);
      if (existingMessage == null) {
        existingMessage = (MessagingSectionUi$MessageHolder) LayoutInflater.from(sectionUi.context)
            .inflate(R.layout.w2_appoid_text_message_layout, sectionUi.messagesContainer, false);
        sectionUi.messagesContainer.addView(existingMessage, i);
      }
      existingMessage.setMessageText(
          sectionUi.messagingStyleMessageExtractor.getStyledText(message, title, textColor), hasImage);

      // This is negative when the message timestamp lies ahead of the section clock.
      long timeSinceMessageSent =
          sectionUi.clock.getCurrentTimeMs() - message.getTimestamp();
      existingMessage.detailView.setTextColor(textColor);
      // Only messages from the last three days, or at most an hour ahead, get a relative time.
      if (timeSinceMessageSent <= TimeUnit.HOURS.toMillis(72L)
          && timeSinceMessageSent >= -TimeUnit.HOURS.toMillis(1L)) {
        Context holderContext = existingMessage.getContext();
        // Splits the elapsed time into days, hours, minutes and seconds. For example, 90061000 ms
        // gives 90061 s, which becomes 1 day, then 3661 s left gives 1 hour, then 61 s gives 1
        // minute and 1 second.
        long seconds = timeSinceMessageSent / 1000L;
        int days;
        // A negative difference fails every threshold, so a message up to an hour ahead falls
        // through to "now".
        if (seconds >= 86400L) {
          days = (int) (seconds / 86400L);
          seconds -= (long) (86400 * days);
        } else {
          days = 0;
        }
        int hours;
        if (seconds >= 3600L) {
          hours = (int) (seconds / 3600L);
          seconds -= (long) (hours * 3600);
        } else {
          hours = 0;
        }
        int minutes;
        if (seconds >= 60L) {
          minutes = (int) (seconds / 60L);
          seconds -= (long) (minutes * 60);
        } else {
          minutes = 0;
        }
        int remainingSeconds = (int) seconds;
        String timeSince;
        if (days > 0) {
          // Leftover hours round the day count, so 1 day 13 hours gives round(13 / 24) + 1 = 2
          // days, while 1 day 11 hours stays at 1.
          int roundedDays = Math.round(hours / 24.0F) + days;
          timeSince = holderContext.getResources()
              .getQuantityString(R.plurals.durationDays, roundedDays, Integer.valueOf(roundedDays));
        } else if (hours > 0) {
          // For example, 2 hours 30 minutes gives 2 + round(0.5) = 3 hours.
          int roundedHours = hours + Math.round(minutes / 60.0F);
          timeSince = holderContext.getResources()
              .getQuantityString(R.plurals.durationHours, roundedHours, Integer.valueOf(roundedHours));
        } else if (minutes > 0) {
          // For example, 4 minutes 30 seconds gives round(0.5) + 4 = 5 minutes.
          int roundedMinutes = Math.round(remainingSeconds / 60.0F) + minutes;
          timeSince = holderContext.getResources()
              .getQuantityString(R.plurals.durationMinutes, roundedMinutes, Integer.valueOf(roundedMinutes));
        } else {
          timeSince = holderContext.getString(R.string.now);
        }
        existingMessage.detailView.setText(timeSince);
      } else {
        // Empty detail text also keeps the timestamp hidden in the visibility pass at the end.
        existingMessage.detailView.setText("");
      }

      if (hasImage) {
        final int index = i;
        // The row is marked before the load starts, so an update that runs before the callback
        // redraws this row even if its message is unchanged.
        pendingImageRows.add(index);
        loadingTasks.add(
            this.streamItemPage.messageImageProvider.getImageForMessage(
                this.context,
                message,
                drawable -> {
                  // The callback looks the row up by index when it runs and returns without
                  // drawing if no child exists there anymore.
                  pendingImageRows.remove(index);
                  MessagingSectionUi$MessageHolder holder =
                      (MessagingSectionUi$MessageHolder) sectionUi.messagesContainer.getChildAt(index);
                  if (holder == null) {
                    return;
                  }
                  // The color is read from the base color when the callback runs, not when the
                  // load started.
                  int color = HomeColorPalette.getDarkUiPaletteTextColor(sectionUi.baseColor);
                  // With a drawable, the row shows the styled reply name beside the image. Without
                  // one, it falls back to the full styled text with the image flag off.
                  if (drawable != null) {
                    holder.setMessageText(
                        sectionUi.messagingStyleMessageExtractor.getStyledReplyName(message, title, color),
                        true);
                    if (drawable == null) {
                      holder.iconView.setVisibility(View.GONE);
                      holder.iconView.setImageDrawable(null);
                    } else {
                      holder.iconView.setVisibility(View.VISIBLE);
                      holder.iconView.setImageDrawable(drawable);
                      // The layout listener receives the holder and the drawable, and
                      // requestLayout asks for the layout pass that triggers it.
                      holder.iconView.getViewTreeObserver()
                          .addOnGlobalLayoutListener(
                              new MessagingSectionUi$MessageHolder$ImageLayoutListener(holder, drawable));
                      holder.iconView.requestLayout();
                    }
                  } else {
                    holder.setMessageText(
                        sectionUi.messagingStyleMessageExtractor.getStyledText(message, title, color),
                        false);
                  }
                }));
      }
    }
    // Kept for the next call's index-by-index comparison.
    messages = content;


    // Update the previous list of messages with the current messages (deletions, additions,
    // updated).
    ImmutableList<NotificationCompat.MessagingStyle.Message> pendingContent =
        ImmutableList.copyOf(streamItemPage.pendingMessages);
    int numPendingMessages = pendingContent.size();

    if (numPendingMessages < sectionUi.pendingMessagesContainer.getChildCount()) {
      LinearLayout pendingMessagesContainer = sectionUi.pendingMessagesContainer;
      pendingMessagesContainer.removeViews(
          numPendingMessages, pendingMessagesContainer.getChildCount() - numPendingMessages);
    }

    // Pending rows are compared only by index and equality, never load images, and are always
    // drawn with the image flag off.
    for (int i = 0; i < pendingContent.size(); i++) {
      NotificationCompat.MessagingStyle.Message message = pendingContent.get(i);
      if (i < pendingMessages.size() && messagesEqual(message, pendingMessages.get(i))) {
        // The message has not changed, keep the current holder.
        continue;
      }
      MessagingSectionUi$MessageHolder holder =
          (MessagingSectionUi$MessageHolder) sectionUi.pendingMessagesContainer.getChildAt(i);
      if (holder == null) {
        holder = (MessagingSectionUi$MessageHolder) LayoutInflater.from(sectionUi.context)
            .inflate(R.layout.w2_appoid_text_message_layout, sectionUi.messagesContainer, false);
        sectionUi.pendingMessagesContainer.addView(holder, i);
      }
      int textColor = HomeColorPalette.getDarkUiPaletteTextColor(sectionUi.baseColor);
      holder.setMessageText(sectionUi.messagingStyleMessageExtractor.getStyledText(message, title, textColor), false);
    }
    pendingMessages = pendingContent;

    // Now, update the header.
    sectionUi.titleView.setText(streamItemPage.title);
    // The post time is formatted with this context's user time format before being turned into a
    // time-since string.
    DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    String timeSinceString =
        StreamTimeUtil.getTimeSinceString(postTime, timeFormat, context);
    sectionUi.subheader.setSubheaderText(appName, timeSinceString, context);

    // Only the last message shows its timestamp, and only if it has one.
    if (FeatureFlags.INSTANCE.get(sectionUi.context).isMessagingStyleTimestampsEnabled()) {
      // Every row is visited, so a row that used to be last has its timestamp hidden again once
      // newer messages follow it.
      for (int i = 0; i < sectionUi.messagesContainer.getChildCount(); i++) {
        View child = sectionUi.messagesContainer.getChildAt(i);
        if (child instanceof MessagingSectionUi$MessageHolder) {
          MessagingSectionUi$MessageHolder holder = (MessagingSectionUi$MessageHolder) child;
          if (i == sectionUi.messagesContainer.getChildCount() - 1
              && holder.detailView.getText().length() > 0) {
            holder.detailView.setVisibility(View.VISIBLE);
          } else {
            holder.detailView.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  @Override
  public void updateWithNewStreamItem(StreamItem streamItem) {
    super.updateWithNewStreamItem(streamItem);
    // Only the page data changes; the app name and post time given at construction stay the same.
    streamItemPage = streamItem.data.getMainPage();
    updateUi();
  }

  @Override
  public void updateSmallIcon(Bitmap icon) {
    sectionUi.subheader.setImage(icon);
  }

  /**
   * Check whether two messages are equal, using basic field comparison.
   */
  private static boolean messagesEqual(
          NotificationCompat.MessagingStyle.Message message1,
          NotificationCompat.MessagingStyle.Message message2) {
    // Identical references, including two nulls, are equal; a single null is not.
    if (message1 == message2) {
      return true;
    }
    if (message1 == null || message2 == null) {
      return false;
    }
    // Only the timestamp, sender, text, MIME type and data URI are compared, so a change in any
    // other field does not redraw the row.
    return message1.getTimestamp() == message2.getTimestamp()
        && Objects.equals(message1.getSender(), message2.getSender())
        && Objects.equals(message1.getText(), message2.getText())
        && Objects.equals(message1.getDataMimeType(), message2.getDataMimeType())
        && Objects.equals(message1.getDataUri(), message2.getDataUri());
  }
}
