package com.google.android.clockwork.common.stream;

import android.graphics.Typeface;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import com.google.android.clockwork.common.os.BuildUtilsWrapper;
import com.google.android.clockwork.host.GKeys;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * Turns a list of MessagingStyle.Message objects into a collection of spannable CharSequences
 * representing those messages.
 */
public final class MessagingStyleMessageExtractor {
    private final BuildUtilsWrapper buildUtilsWrapper;

    public MessagingStyleMessageExtractor(BuildUtilsWrapper buildUtilsWrapper) {
        this.buildUtilsWrapper = buildUtilsWrapper;
    }

    /** Returns CharSequences for all incoming messages in the bundle. */
    public static CharSequence[] getIncomingMessages(StreamletLogFactory streamlet) {
        // Walks the messages from newest to oldest and stops at the first one without a sender
        // (the user's own), so only the trailing run of messages from others is returned, in
        // original order. Example: senders [null, A, B] give the last two texts; a last message
        // without a sender gives an empty array.
        ArrayList<CharSequence> output = new ArrayList<>();
        if (streamlet.hasMessages()) {
            ImmutableList<NotificationCompat.MessagingStyle.Message> messageBundles =
                    streamlet.messages;
            if (!messageBundles.isEmpty()) {
                for (int i = messageBundles.size() - 1; i >= 0; i--) {
                    NotificationCompat.MessagingStyle.Message messageBundle = messageBundles.get(i);
                    if (messageBundle.getSender() == null) {
                        // Only the trailing messages with a sender are collected.
                        break;
                    }
                    // Inserting at index 0 undoes the reverse walk so the output keeps message
                    // order.
                    output.add(0, messageBundle.getText());
                }
            } else {
                // With an empty message list, the single element is the notification content text.
                output.add(streamlet.notificationContentText);
            }
        } else {
            output.add(streamlet.notificationContentText);
        }
        return output.toArray(new CharSequence[]{});
    }

    public static boolean shouldAddSmartReplyChoices(
            StreamletLogFactory streamletlogFactory, String packageName) {
        boolean smartReplyEnabled = (Boolean) GKeys.SMART_REPLY_ENABLED_FOR_ALL_NOTIFICATIONS.retrieve();
        // Don't need to iterate through the actions list at all, if this is true.
        if (smartReplyEnabled) {
            return true;
        }

        // At least one of the notification actions needs to have mAllowGeneratedReplies set to
        // true, or the package must be part of the allow list for the feature.
        if (streamletlogFactory.hasMessages()) {
            // The allow list is only consulted inside this loop, so a package on it still gets
            // false when there are no messages or no actions.
            for (int i = 0; i < streamletlogFactory.getActionCount(); i++) {
                NotificationCompat.Action action = streamletlogFactory.getAction(i);
                if (action.getAllowGeneratedReplies() || shouldShowSmartReplyForPackage(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shouldAddSmartReplyForAction(
            NotificationCompat.Action action, String packageName) {
        // Any one of the global flag, the action's own opt-in or the package allow list is enough.
        return (Boolean) GKeys.SMART_REPLY_ENABLED_FOR_ALL_NOTIFICATIONS.retrieve()
                || action.getAllowGeneratedReplies()
                || shouldShowSmartReplyForPackage(packageName);
    }

    public final CharSequence getStyledText(
            NotificationCompat.MessagingStyle.Message messageBundle,
            CharSequence contentTitle,
            int replyNameColor) {
        SpannableStringBuilder fullText = new SpannableStringBuilder();
        // The name must be appended first, because styleReplyName places its spans at offset 0,
        // which assumes an empty builder.
        styleReplyName(fullText, messageBundle, contentTitle, replyNameColor);

        // Add spacing between the sender name and the message.
        fullText.append(" \u2002"); // Whitespace padding, enSpace.
        fullText.append(getMessageText(messageBundle));

        return fullText;
    }

    /** Converts the contents of a message to a {@code CharSequence}. */
    public static CharSequence getMessageText(
            NotificationCompat.MessagingStyle.Message messageBundle) {
        // A null message text becomes an empty string so callers can append it directly.
        CharSequence fullText = messageBundle.getText();
        if (fullText == null) {
            fullText = "";
        }
        return fullText;
    }

    /**
     * Styles the reply name when messaging notifications are concatenated into a single streamlet.
     */
    private void styleReplyName(
            SpannableStringBuilder fullText,
            NotificationCompat.MessagingStyle.Message messageBundle,
            CharSequence contentTitle,
            int replyNameColor) {
        CharSequence replyName = messageBundle.getSender();
        // Prefer the message's own sender over the given title.
        if (!TextUtils.isEmpty(replyName)) {
            contentTitle = replyName;
        }

        if (TextUtils.isEmpty(contentTitle) && !buildUtilsWrapper.isUserBuild()) {
            String valueOf = String.valueOf(messageBundle.getDataUri());
            // 39 is the length of the literal prefix, so the builder is sized for the prefix plus
            // the URI string.
            Log.w("MsgingStyleMsgExtractor",
                    new StringBuilder(
                            39 + String.valueOf(valueOf).length())
                            .append("styleReplyName error with message URI: ").append(valueOf)
                            .toString());
        }

        // Only add the sender name to the fullText if it can be set; non-user builds always add
        // it.
        if (!TextUtils.isEmpty(contentTitle)
                || (contentTitle != null && !buildUtilsWrapper.isUserBuild())) {
            // Use styling for notifications containing sender names.
            fullText.append(contentTitle);
            // The spans run from 0 to the name length with an exclusive end, so characters
            // appended later by getStyledText are not coloured or bolded.
            fullText.setSpan(
                    new ForegroundColorSpan(replyNameColor),
                    0,
                    contentTitle.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            fullText.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    contentTitle.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns the name of a chat participant formatted to be placed before an individual message
     * as an accent.
     *
     * <p>On non-user builds the name is added even when it is empty.
     *
     * @param messageBundle A messageBundle from the notification containing the extras.
     * @param contentTitle A CharSequence containing the notificationContentTitle. This is used if
     *                     the sender info cannot be extracted from the messageBundle.
     * @param replyNameColor A color to style the reply name.
     * @return a Charsequence containing a formatted reply name.
     */
    public final CharSequence getStyledReplyName(
            NotificationCompat.MessagingStyle.Message messageBundle,
            CharSequence contentTitle,
            int replyNameColor) {
        SpannableStringBuilder replyName = new SpannableStringBuilder();
        // On user builds with no sender and an empty title, the result is empty.
        styleReplyName(replyName, messageBundle, contentTitle, replyNameColor);
        return replyName;
    }

    private static boolean shouldShowSmartReplyForPackage(String packageName) {
        // An empty package name never matches the allow list.
        return !packageName.isEmpty()
                && ((String) GKeys.SMART_REPLY_APP_ALLOW_LIST.retrieve()).contains(packageName);
    }
}
