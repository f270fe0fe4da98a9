/*
 * Builds streamlet log protos for stream items and holds a snapshot of one page's display data.
 * The static createStreamletLog fills a nested item-id message with the id, original package name,
 * post time and optional tag, then embeds it in a log builder along with card age and whether the
 * item was interruptive. The constructor copies every field from an ImageProviders snapshot after
 * checking that both action lists exist and that a message image provider is present when messages
 * are. It also fills in defaults for a missing image loader, big title, sort key and message list.
 * The accessors work from this copied state and never go back to the source data.
 */
package com.google.android.clockwork.common.stream;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwStreamItemId;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds display data copied from {@link ImageProviders} and builds {@link Cw$CwStreamletLog}
 * protos for stream items.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class StreamletLogFactory {
    public final int pageNumber;
    public final StreamItemImageLoader streamItemImageLoader;
    public final CharSequence title;
    public final CharSequence tickerText;
    public final CharSequence bigTitle;
    public final CharSequence notificationContentText;
    public final CharSequence notificationBigText;
    public final MediaSessionCompat.Token mediaSessionToken;
    public final long pausedAt;
    public final long when;
    public final boolean showWhen;
    public final boolean showChronometer;
    public final boolean chronometerCountDown;
    public final boolean mediaNotification;
    private final List<NotificationCompat.Action> actions;
    public final CharSequence[] textLines;
    public final CharSequence subText;
    private final List<NotificationCompat.Action> wearableActions;
    public final boolean hasCustomContentView;
    public final boolean hintAvoidBackgroundClipping;
    public final boolean hintHideIcon;
    public final boolean hintShowBackgroundOnly;
    private final boolean startScrollBottom;
    public final int gravity;
    public final int hintScreenTimeout;
    public final boolean bigPicAmbient;
    public final Bundle customDisplayBundle;
    public final CharSequence displayName;
    public final CharSequence conversationTitle;
    /**
     * Never null after construction: it is an immutable copy of the source messages, or an empty
     * list when there were none.
     */
    public final ImmutableList messages;
    public final ArrayList pendingMessages;
    public final MessageImageProvider messageImageProvider;
    public final int contentActionIndex;
    public final RemoteViews contentView;
    public final PendingIntent contentIntent;
    public final PendingIntent displayIntent;
    public final boolean contentIntentAvailableOffline;
    public final boolean contentIntentLaunchesActivity;
    public final int priority;
    public final boolean onlyAlertOnce;
    public final String groupKey;
    public final boolean groupSummary;
    public final String sortKey;
    public final String category;
    public final String[] people;
    public final Float progress;
    public final boolean indeterminateProgress;
    public final BackingNotificationData backingData;
    public final boolean launchOnWake;
    public final String bridgeTag;

    /**
     * A null item gets an empty builder; otherwise the builder carries the item id and three card
     * fields. The builder is returned unbuilt so callers can add more fields before building.
     */
    public static GeneratedMessageLite.Builder createStreamletLog(StreamItem item) {
        GeneratedMessageLite.Builder logBuilder;
        if (item != null) {
            logBuilder =
                    (GeneratedMessageLite.Builder)
                            Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);

            // The id is assembled in its own builder and embedded in the log message only once it
            // is complete.
            GeneratedMessageLite.Builder idBuilder =
                    ((GeneratedMessageLite.Builder)
                                    Cw$CwStreamItemId.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null));

            // Set id and originalPackageName directly on the message held by the builder; bit 4
            // marks id as set, bit 1 originalPackageName.
            idBuilder.copyOnWrite();
            ((Cw$CwStreamItemId) idBuilder.instance).bitField0_ |= 4;
            ((Cw$CwStreamItemId) idBuilder.instance).id_ = item.id.id;
            // copyOnWrite runs before every direct write so that the builder's instance is a
            // private copy and not a message it already built.
            idBuilder.copyOnWrite();
            ((Cw$CwStreamItemId) idBuilder.instance).bitField0_ |= 1;
            ((Cw$CwStreamItemId) idBuilder.instance).originalPackageName_ = item.data.getOriginalPackageName();

            // Set postTimeMs directly on the message held by the builder.
            long postTime = item.data.getPostTime();
            // Bit 16 records that postTimeMs is set.
            idBuilder.copyOnWrite();
            ((Cw$CwStreamItemId) idBuilder.instance).bitField0_ |= 16;
            ((Cw$CwStreamItemId) idBuilder.instance).postTimeMs_ = postTime;

            // The tag is optional: when it is null, bit 2 stays clear and the proto reports the
            // tag as absent rather than as an empty value.
            String tag = item.id.tag;
            if (tag != null) {
                idBuilder.copyOnWrite();
                ((Cw$CwStreamItemId) idBuilder.instance).bitField0_ |= 2;
                ((Cw$CwStreamItemId) idBuilder.instance).tag_ = tag;
            }

            // The bit values are per message, so bit 1 here marks streamItemId in the log and is
            // unrelated to bit 1 in the id message.
            logBuilder.copyOnWrite();
            ((Cw$CwStreamletLog) logBuilder.instance).streamItemId_ = (Cw$CwStreamItemId) idBuilder.build();
            ((Cw$CwStreamletLog) logBuilder.instance).bitField0_ |= 1;

            // Set cardAgeMs and cardBuzzed directly on the message held by the builder.
            long ageMs = item.data.getAgeMs();
            // Bit 2048 records that cardAgeMs is set.
            logBuilder.copyOnWrite();
            ((Cw$CwStreamletLog) logBuilder.instance).bitField0_ |= 2048;
            ((Cw$CwStreamletLog) logBuilder.instance).cardAgeMs_ = ageMs;

            // Whether the card buzzed is decided by the preference store's isInterruptive check on
            // the item data, and bit 1024 marks it as set.
            boolean interruptive = PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(item.data);
            logBuilder.copyOnWrite();
            ((Cw$CwStreamletLog) logBuilder.instance).bitField0_ |= 1024;
            ((Cw$CwStreamletLog) logBuilder.instance).cardBuzzed_ = interruptive;
        } else {
            // Without an item, no fields are set, so every field keeps its proto default.
            logBuilder =
                    (GeneratedMessageLite.Builder)
                            Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        }
        return logBuilder;
    }

    /**
     * Copies the display data from {@code data}.
     *
     * @param pageNumber the page number of this Streamlet
     */
    public StreamletLogFactory(ImageProviders data, int pageNumber) {
        // Both action lists are checked here so that the count and get accessors cannot fail later
        // on a null list.
        Preconditions.checkNotNull(data.actions);
        Preconditions.checkNotNull(data.wearableActions);
        // The provider is required only when at least one message exists; a null or empty message
        // list may come with a null provider.
        if (data.messages != null && !data.messages.isEmpty()) {
            Preconditions.checkNotNull(data.messageImageProvider);
        }
        this.pageNumber = pageNumber;
        // A null loader is replaced by NO_IMAGES, so streamItemImageLoader is never null.
        this.streamItemImageLoader =
                data.streamItemImageLoader == null
                        ? StreamItemImageLoader.NO_IMAGES
                        : data.streamItemImageLoader;
        this.mediaNotification = data.mediaNotification;
        this.wearableActions = data.wearableActions;
        this.hintHideIcon = data.hintHideIcon;
        this.title = data.title;
        this.tickerText = data.tickerText;
        // The fallback applies to an empty big title as well as a null one: with bigTitle "" and
        // title "Hi", bigTitle becomes "Hi".
        this.bigTitle = !TextUtils.isEmpty(data.bigTitle) ? data.bigTitle : data.title;
        this.notificationContentText = data.notificationContentText;
        this.notificationBigText = data.notificationBigText;
        this.mediaSessionToken = data.mediaSessionToken;
        this.actions = data.actions;
        this.pausedAt = data.pausedAt;
        this.when = data.when;
        this.showWhen = data.showWhen;
        this.showChronometer = data.showChronometer;
        this.chronometerCountDown = data.chronometerCountDown;
        this.textLines = data.textLines;
        this.subText = data.subText;
        this.hintAvoidBackgroundClipping = data.hintAvoidBackgroundClipping;
        this.contentActionIndex = data.contentActionIndex;
        this.hasCustomContentView = data.hasCustomContentView;
        this.contentView = data.contentView;
        this.displayIntent = data.displayIntent;
        this.hintShowBackgroundOnly = data.hintShowBackgroundOnly;
        this.startScrollBottom = data.startScrollBottom;
        this.gravity = data.gravity;
        this.hintScreenTimeout = data.hintScreenTimeout;
        this.bigPicAmbient = data.bigPicAmbient;
        this.customDisplayBundle = data.customDisplayBundle;
        this.displayName = data.displayName;
        this.conversationTitle = data.conversationTitle;
        // ImmutableList.copyOf copies the elements and rejects null elements, so later changes to
        // the source list do not show up here.
        this.messages = data.messages == null ? ImmutableList.of() : ImmutableList.copyOf(data.messages);
        // Unlike messages, pendingMessages keeps the caller's list as given, with no copy and no
        // null default.
        this.pendingMessages = data.pendingMessages;
        this.messageImageProvider = data.messageImageProvider;
        this.contentIntentAvailableOffline = data.contentIntentAvailableOffline;
        this.contentIntent = data.contentIntent;
        this.priority = data.priority;
        this.onlyAlertOnce = data.onlyAlertOnce;
        this.bridgeTag = data.bridgeTag;
        this.groupKey = data.groupKey;
        this.groupSummary = data.groupSummary;
        // A null sort key becomes an empty string, so sortKey is never null.
        this.sortKey = data.sortKey == null ? "" : data.sortKey;
        this.category = data.category;
        this.people = data.people;
        this.progress = data.progress;
        this.indeterminateProgress = data.indeterminateProgress;
        this.contentIntentLaunchesActivity = data.contentIntentLaunchesActivity;
        this.backingData = data.backingData;
        this.launchOnWake = data.launchOnWake;
    }

    /**
     * wearableActions is non-null because the constructor checked it, so this only reports the
     * list's size.
     */
    public final int getWearableActionsCount() {
        return wearableActions.size();
    }

    /**
     * As with any List.get, an index outside 0 to count minus 1 throws IndexOutOfBoundsException.
     */
    public final NotificationCompat.Action getWearableAction(int i) {
        return wearableActions.get(i);
    }

    /**
     * Only a null big text falls back to the plain content text; an empty big text is still
     * returned.
     */
    public final CharSequence getNotificationContentTextPreferBig() {
        return notificationBigText == null ? notificationContentText : notificationBigText;
    }

    public final int getActionCount() {
        return actions.size();
    }

    /**
     * Indices are valid from 0 to getActionCount() minus 1.
     */
    public final NotificationCompat.Action getAction(int i) {
        return actions.get(i);
    }

    /**
     * Returns true if the source asked to start at the bottom or if any messages exist. For
     * example, startScrollBottom false with two messages gives true.
     */
    public final boolean getStartScrollBottom() {
        return startScrollBottom || hasMessages();
    }

    /**
     * True when at least one message was copied in the constructor.
     */
    public final boolean hasMessages() {
        return messages != null && messages.size() > 0;
    }

}
