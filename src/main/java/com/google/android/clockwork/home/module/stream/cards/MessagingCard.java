/*
 * Renders a messaging-style notification as a stream card in one of two layouts, chosen by an
 * obstruction check on the context. The constructor binds either split views (obstructed) or
 * separate sender and message views (unobstructed), plus combined sender-and-message views that
 * both layouts hold. onStreamItemChanged builds a one-line body from the newest message and a
 * multi-line body from all messages, fills the views and, when unobstructed, decides whether
 * sender and message get their own views. A pre-draw listener then chooses between the single and
 * multi-message views. Ambient and alpha changes reach only the views that exist for the active
 * layout.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.clockwork.common.os.BuildUtilsWrapper;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.FadingTextView;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * A stream card that shows messaging notifications.
 */
public final class MessagingCard extends StreamCard {
    /**
     * Formats sender names and message text; built once from the build-utils wrapper in the
     * constructor.
     */
    private final MessagingStyleMessageExtractor messagingStyleMessageExtractor;

    /**
     * Accent color read once in the constructor; each styled sender name is colored with
     * getDarkUiPaletteTextColor$514KIAA90 of this value.
     */
    private final int color;

    private final AmbientableTextView titleTextView;
    /**
     * Non-null only in the unobstructed layout, like messageOnlyView; every use is guarded by
     * isObstructed.
     */
    private final AmbientableTextView senderOnlyView;
    private final AmbientableTextView messageOnlyView;
    /**
     * Non-null only in the obstructed layout, like splitMultiMessageView.
     */
    public final SplitFadingTextView splitSingleMessageView;
    public final AmbientableTextView senderAndMultiMessageView;
    public final FadingTextView senderAndSingleMessageView;
    public final SplitBottomAlignNoClipTextView splitMultiMessageView;

    // Whether the obstructed layout with split message views is used.
    public boolean isObstructed;

    /**
     * When true, sender and message sit in their own views and the pre-draw listener leaves
     * visibility alone. It is only reassigned on the unobstructed path, so in the obstructed
     * layout it stays false.
     */
    public boolean separateSenderAndMessage;

    public MessagingCard(Context context, ViewGroup parent,
            SwipeThresholdSuppressor swipeThresholdSuppressor,
            StreamDismisser dismisser,
            LaunchTransition launchTransition,
            ActivityStarter activityStarter,
            HomeVisitsLogger homeVisitsLogger) {
        // The layout chosen here and isObstructed below come from the same hasObstruction check,
        // so the id lookups that follow match the inflated layout.
        super(context, parent,
                RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.hasObstruction(
                        context) ? R.layout.w2_stream_messaging_card_contents_obstruction
                        : R.layout.w2_stream_messaging_card_contents,
                swipeThresholdSuppressor, dismisser, launchTransition, activityStarter,
                homeVisitsLogger);
        BuildUtilsWrapper buildUtils = (BuildUtilsWrapper) BuildUtilsWrapper.INSTANCE.get(context);
        messagingStyleMessageExtractor = new MessagingStyleMessageExtractor(buildUtils);
        isObstructed = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.hasObstruction(
                context);
        titleTextView = (AmbientableTextView) container.findViewById(R.id.title);
        // Views that the active layout does not use are set to null rather than looked up.
        if (isObstructed) {
            senderOnlyView = null;
            messageOnlyView = null;
            splitSingleMessageView =
                    (SplitFadingTextView) container.findViewById(R.id.split_single_message_view);
            splitMultiMessageView = (SplitBottomAlignNoClipTextView) container.findViewById(
                    R.id.split_multi_message_view);
        } else {
            senderOnlyView = (AmbientableTextView) container.findViewById(R.id.sender_only_view);
            messageOnlyView = (AmbientableTextView) container.findViewById(R.id.message_only_view);
            splitSingleMessageView = null;
            splitMultiMessageView = null;
        }
        senderAndSingleMessageView =
                (FadingTextView) container.findViewById(R.id.sender_and_single_message_view);
        senderAndMultiMessageView =
                (AmbientableTextView) container.findViewById(R.id.sender_and_multi_message_view);

        separateSenderAndMessage = false;
        // Runs before each draw, after the current text has been laid out, so the choice below
        // sees the fade state for that text.
        senderAndSingleMessageView.getViewTreeObserver().addOnPreDrawListener(new
                ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Skipping when separated keeps the listener from making the combined
                        // views visible again after onStreamItemChanged set them to GONE.
                        if (!separateSenderAndMessage) {
                            if (isObstructed) {
                                // When the split single-message view reports fading it is shown
                                // and the multi-message view hidden; otherwise the multi-message
                                // view takes its place. INVISIBLE keeps the hidden view in layout.
                                if (splitSingleMessageView.fading) {
                                    splitSingleMessageView.setVisibility(View.VISIBLE);
                                    splitMultiMessageView.setVisibility(View.INVISIBLE);
                                } else {
                                    splitSingleMessageView.setVisibility(View.INVISIBLE);
                                    splitMultiMessageView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Same choice for the unobstructed layout, keyed on hasFadedLine
                                // of the combined single-message view.
                                if (senderAndSingleMessageView.hasFadedLine()) {
                                    senderAndSingleMessageView.setVisibility(View.VISIBLE);
                                    senderAndMultiMessageView.setVisibility(View.INVISIBLE);
                                } else {
                                    senderAndSingleMessageView.setVisibility(View.INVISIBLE);
                                    senderAndMultiMessageView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Returning true lets the current draw proceed.
                        return true;
                    }
                });
        color = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableAccentDark(context);
    }

    /**
     * Rebuilds all text from the new item's main page: the newest message for the one-line body,
     * then every message followed by every pending one for the multi-line body.
     */
    @Override
    protected void onStreamItemChanged() {
        StreamletLogFactory msgStyle =
                streamItem.data.getMainPage();
        CharSequence title = msgStyle.conversationTitle;
        CharSequence senderName = msgStyle.displayName;
        ImmutableList<NotificationCompat.MessagingStyle.Message> messages = msgStyle.messages;
        ImmutableList<NotificationCompat.MessagingStyle.Message> pendingMessages =
                ImmutableList.copyOf(msgStyle.pendingMessages);
        // Pending messages take priority. With messages [m1, m2] and pending [p1] the top message
        // is p1; with no pending ones it is m2; with neither it stays null.
        NotificationCompat.MessagingStyle.Message topMessage = null;
        // Use the latest pending message if there is one, otherwise the latest message.
        if (pendingMessages != null && pendingMessages.size() > 0) {
            topMessage = pendingMessages.get(pendingMessages.size() - 1);
        } else {
            if (messages != null && messages.size() > 0) {
                topMessage = messages.get(messages.size() - 1);
            }
        }

        // These stay empty when there is no top message, so messageOnlyText.length() below is then
        // 0.
        CharSequence singleTextBody = "";
        CharSequence senderDisplayName = "";
        CharSequence messageOnlyText = "";
        if (topMessage != null) {
            senderDisplayName = messagingStyleMessageExtractor.getStyledReplyName(topMessage,
                    senderName, HomeColorPalette.getDarkUiPaletteTextColor$514KIAA90(color));

            messageOnlyText = MessagingStyleMessageExtractor.getMessageText(topMessage);
            // The body is the styled sender name, a space, an en space (U+2002) and the message
            // text; sender "Ann" and text "Hi" give "Ann", space, en space, "Hi".
            singleTextBody = TextUtils.concat(senderDisplayName, " \u2002", messageOnlyText);
        }

        // Messages are joined by newlines in order. With [m1, m2] and pending [p1] the result is
        // styled m1, newline, styled m2, newline, styled p1, and messageCount ends at 3.
        CharSequence multiTextBody = "";
        int messageCount = 0;
        if (messages == null) {
            // do nothing.
        } else if (messages.size() > 0) {
            messageCount = messages.size();
            for (int index = 0; index < messages.size(); index++) {
                NotificationCompat.MessagingStyle.Message message = messages.get(index);
                if (index != 0) {
                    multiTextBody = TextUtils.concat(multiTextBody, "\n");
                }
                multiTextBody = TextUtils.concat(multiTextBody, messagingStyleMessageExtractor
                        .getStyledText(message, senderName, HomeColorPalette
                                .getDarkUiPaletteTextColor$514KIAA90(color)));
            }
        }
        // Each pending message is appended after the regular ones, with a newline before it.
        if (pendingMessages != null && pendingMessages.size() > 0) {
            messageCount += pendingMessages.size();
            for (NotificationCompat.MessagingStyle.Message message : pendingMessages) {
                multiTextBody = TextUtils.concat(multiTextBody, "\n", messagingStyleMessageExtractor
                        .getStyledText(message, senderName, HomeColorPalette
                                .getDarkUiPaletteTextColor$514KIAA90(color)));
            }
        }

        ViewUtils.setAndShowOrHideTextView(titleTextView, title);
        // Obstructed layout: the split views carry both bodies and the combined views are removed
        // from layout.
        if (isObstructed) {
            ViewUtils.setAndShowOrHideTextView(splitSingleMessageView,
                    singleTextBody);

            ViewUtils.setAndShowOrHideTextView(splitMultiMessageView,
                    multiTextBody);

            senderAndSingleMessageView.setVisibility(View.GONE);
            senderAndMultiMessageView.setVisibility(View.GONE);
        } else {
            ViewUtils.setAndShowOrHideTextView(
                    senderAndSingleMessageView, singleTextBody);

            ViewUtils.setAndShowOrHideTextView(
                    senderAndMultiMessageView, multiTextBody);

            // The sizing logic receives the total message count, the length of the newest message
            // text and whether a title is present; its answer decides which view pair is hidden
            // below.
            separateSenderAndMessage = ((AutoTextSizingLogic)AutoTextSizingLogic.INSTANCE.get(
                    context)).shouldSeparateSenderName(messageCount, messageOnlyText.length(),
                    !TextUtils.isEmpty(title));
            ViewUtils.setAndShowOrHideTextView(senderOnlyView,
                    senderDisplayName);
            ViewUtils
                    .setAndShowOrHideTextView(messageOnlyView, messageOnlyText);

            // The message-only view uses the second entry of the autosize size array, in scaled
            // pixels, so that array needs at least two entries.
            int[] sizes = context.getResources().getIntArray(R.array.stream_card_autosize_text_sizes);
            messageOnlyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[1]);
            // One pair stays: the separate sender and message views, or the combined views, whose
            // single-or-multi choice is left to the pre-draw listener.
            if (separateSenderAndMessage) {
                senderAndSingleMessageView.setVisibility(View.GONE);
                senderAndMultiMessageView.setVisibility(View.GONE);
            } else {
                senderOnlyView.setVisibility(View.GONE);
                messageOnlyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes ambient state to the title and to the views present in the active layout; the
     * isObstructed checks skip the fields that are null there.
     */
    @Override
    public void setAmbientMode(boolean isAmbient, boolean animated) {
        super.setAmbientMode(isAmbient, animated);
        if (isAmbient) {
            titleTextView.enterAmbientMode(animated);
            if (!isObstructed) {
                senderOnlyView.enterAmbientMode(animated);
                messageOnlyView.enterAmbientMode(animated);
            }
            senderAndSingleMessageView.enterAmbientMode(animated);
            senderAndMultiMessageView.enterAmbientMode(animated);
            if (isObstructed) {
                splitSingleMessageView.enterAmbientMode(animated);
                splitMultiMessageView.enterAmbientMode(animated);
            }
        } else {
            titleTextView.exitAmbientMode();
            if (!isObstructed) {
                senderOnlyView.exitAmbientMode();
                messageOnlyView.exitAmbientMode();
            }
            senderAndSingleMessageView.exitAmbientMode();
            senderAndMultiMessageView.exitAmbientMode();
            if (isObstructed) {
                splitSingleMessageView.exitAmbientMode();
                splitMultiMessageView.exitAmbientMode();
            }
        }
    }

    /**
     * Applies one alpha to every view present in the active layout, split by isObstructed as in
     * setAmbientMode.
     */
    @Override
    protected void applyContentsAlpha(float alpha) {
        DrawUtil.setAcceleratedAlpha(titleTextView, alpha);
        if (!isObstructed) {
            DrawUtil.setAcceleratedAlpha(senderOnlyView, alpha);
            DrawUtil.setAcceleratedAlpha(messageOnlyView, alpha);
        }
        DrawUtil.setAcceleratedAlpha(senderAndSingleMessageView, alpha);
        DrawUtil.setAcceleratedAlpha(senderAndMultiMessageView, alpha);
        if (isObstructed) {
            DrawUtil.setAcceleratedAlpha(splitSingleMessageView, alpha);
            DrawUtil.setAcceleratedAlpha(splitMultiMessageView, alpha);
        }
    }

    /**
     * Same card type that MessagingCardFactory.getCardType reports.
     */
    @Override
    protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
        return Cw$CwStreamletLog$CwCardType.CW_MESSAGING_CARD;
    }
}
