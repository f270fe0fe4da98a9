/*
 * Holds one page of a stream item as final fields read from a StreamItemPage$Builder, applying
 * defaults as it copies. The constructor requires both action lists and, for a page with messages,
 * a messageImageProvider. It falls back to title for an empty bigTitle, to
 * StreamItemImageLoader.NO_IMAGES for a missing loader, and to an empty sort key. The action lists
 * and pendingMessages are the builder's own objects, so the fields are final but their contents
 * can still change through the builder. The accessors expose actions by index and derive a few
 * values, such as whether the view starts scrolled to the bottom.
 */
package com.google.android.clockwork.common.stream;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

@TargetApi(23)
public final class StreamItemPage {
    public final MediaSessionCompat.Token mediaSessionToken;
    /**
     * Private and read through getActionCount and getAction; it is the same list object the
     * builder holds.
     */
    private final List actions;
    public final long pausedAt;
    public final long when;
    public final boolean showWhen;
    public final boolean showChronometer;
    public final boolean chronometerCountDown;
    public final CharSequence[] textLines;
    public final CharSequence subText;
    public final boolean hintAvoidBackgroundClipping;
    public final int contentActionIndex;
    public final boolean hasCustomContentView;
    public final RemoteViews contentView;
    public final PendingIntent displayIntent;
    public final boolean hintShowBackgroundOnly;
    /**
     * Private because getStartScrollBottom combines it with whether messages exist.
     */
    private final boolean startScrollBottom;
    public final int gravity;
    public final int hintScreenTimeout;
    public final boolean bigPicAmbient;
    public final Bundle customDisplayBundle;
    public final CharSequence displayName;
    public final CharSequence conversationTitle;
    /**
     * Built as a fresh immutable copy, unlike the action lists.
     */
    public final ImmutableList messages;
    public final ArrayList pendingMessages;
    public final MessageImageProvider messageImageProvider;
    public final boolean contentIntentAvailableOffline;
    public final PendingIntent contentIntent;
    public final boolean mediaNotification;
    private final List wearableActions;
    public final boolean hintHideIcon;
    public final CharSequence title;
    public final CharSequence tickerText;
    public final CharSequence bigTitle;
    public final CharSequence notificationContentText;
    public final CharSequence notificationBigText;
    /**
     * The value passed to StreamItemPage$Builder.build.
     */
    public final int pageNumber;
    public final StreamItemImageLoader streamItemImageLoader;
    public final int priority;
    public final boolean onlyAlertOnce;
    public final String bridgeTag;
    public final String groupKey;
    public final boolean groupSummary;
    public final String sortKey;
    public final String category;
    public final String[] people;
    public final Float progress;
    public final boolean indeterminateProgress;
    public final boolean contentIntentLaunchesActivity;
    public final BackingNotificationData backingData;


    /**
     * Preconditions throws NullPointerException when either action list is null, or when there are
     * messages but no messageImageProvider. A page without messages may leave the provider null.
     */
    protected StreamItemPage(StreamItemPage$Builder streamItemPageBuilder, int pageNumber) {
        Preconditions.checkNotNull(streamItemPageBuilder.actions);
        Preconditions.checkNotNull(streamItemPageBuilder.wearableActions);
        if (streamItemPageBuilder.messages != null && !streamItemPageBuilder.messages.isEmpty()) {
            Preconditions.checkNotNull(streamItemPageBuilder.messageImageProvider);
        }
        this.pageNumber = pageNumber;
        // Never null afterwards: a missing loader becomes StreamItemImageLoader.NO_IMAGES.
        this.streamItemImageLoader = streamItemPageBuilder.streamItemImageLoader != null ? streamItemPageBuilder.streamItemImageLoader : StreamItemImageLoader.NO_IMAGES;
        this.mediaNotification = streamItemPageBuilder.mediaNotification;
        this.wearableActions = streamItemPageBuilder.wearableActions;
        this.hintHideIcon = streamItemPageBuilder.hintHideIcon;
        this.title = streamItemPageBuilder.title;
        this.tickerText = streamItemPageBuilder.tickerText;
        // A null or empty bigTitle falls back to title; for example bigTitle "" and title "Inbox"
        // give "Inbox".
        this.bigTitle = TextUtils.isEmpty(streamItemPageBuilder.bigTitle) ? streamItemPageBuilder.title : streamItemPageBuilder.bigTitle;
        this.notificationContentText = streamItemPageBuilder.notificationContentText;
        this.notificationBigText = streamItemPageBuilder.notificationBigText;
        this.mediaSessionToken = streamItemPageBuilder.mediaSessionToken;
        this.actions = streamItemPageBuilder.actions;
        this.pausedAt = streamItemPageBuilder.pausedAt;
        this.when = streamItemPageBuilder.when;
        this.showWhen = streamItemPageBuilder.showWhen;
        this.showChronometer = streamItemPageBuilder.showChronometer;
        this.chronometerCountDown = streamItemPageBuilder.chronometerCountDown;
        this.textLines = streamItemPageBuilder.textLines;
        this.subText = streamItemPageBuilder.subText;
        this.hintAvoidBackgroundClipping = streamItemPageBuilder.hintAvoidBackgroundClipping;
        this.contentActionIndex = streamItemPageBuilder.contentActionIndex;
        this.hasCustomContentView = streamItemPageBuilder.hasCustomContentView;
        this.contentView = streamItemPageBuilder.contentView;
        this.displayIntent = streamItemPageBuilder.displayIntent;
        this.hintShowBackgroundOnly = streamItemPageBuilder.hintShowBackgroundOnly;
        this.startScrollBottom = streamItemPageBuilder.startScrollBottom;
        this.gravity = streamItemPageBuilder.gravity;
        this.hintScreenTimeout = streamItemPageBuilder.hintScreenTimeout;
        this.bigPicAmbient = streamItemPageBuilder.bigPicAmbient;
        this.customDisplayBundle = streamItemPageBuilder.customDisplayBundle;
        this.displayName = streamItemPageBuilder.displayName;
        this.conversationTitle = streamItemPageBuilder.conversationTitle;
        // ImmutableList.copyOf throws on a null list or on null elements, so messages must be set;
        // the builder starts it as an empty list.
        this.messages = ImmutableList.copyOf(streamItemPageBuilder.messages);
        // Shared with the builder, not copied.
        this.pendingMessages = streamItemPageBuilder.pendingMessages;
        this.messageImageProvider = streamItemPageBuilder.messageImageProvider;
        this.contentIntentAvailableOffline = streamItemPageBuilder.contentIntentAvailableOffline;
        this.contentIntent = streamItemPageBuilder.contentIntent;
        this.priority = streamItemPageBuilder.priority;
        this.onlyAlertOnce = streamItemPageBuilder.onlyAlertOnce;
        this.bridgeTag = streamItemPageBuilder.bridgeTag;
        this.groupKey = streamItemPageBuilder.groupKey;
        this.groupSummary = streamItemPageBuilder.groupSummary;
        // A null key is replaced with the empty string, so sortKey is never null on a page.
        this.sortKey = streamItemPageBuilder.sortKey != null ? streamItemPageBuilder.sortKey : "";
        this.category = streamItemPageBuilder.category;
        this.people = streamItemPageBuilder.people;
        this.progress = streamItemPageBuilder.progress;
        this.indeterminateProgress = streamItemPageBuilder.indeterminateProgress;
        this.contentIntentLaunchesActivity = streamItemPageBuilder.contentIntentLaunchesActivity;
        this.backingData = streamItemPageBuilder.backingData;
    }

    /**
     * Size of the wearable list; getWearableAction accepts indices from 0 to this count minus one.
     */
    public final int getWearableActionsCount() {
        return this.wearableActions.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException outside that range. The cast expects
     * NotificationCompat.Action entries, as the builder's add methods supply.
     */
    public final NotificationCompat.Action getWearableAction(int i) {
        return (NotificationCompat.Action) this.wearableActions.get(i);
    }

    /**
     * Only null falls back: an empty big text is still returned, unlike bigTitle, which also falls
     * back when empty.
     */
    public final CharSequence getNotificationContentTextPreferBig() {
        return this.notificationBigText == null ? this.notificationContentText : this.notificationBigText;
    }

    public final int getActionCount() {
        return this.actions.size();
    }

    public final NotificationCompat.Action getAction(int i) {
        return (NotificationCompat.Action) this.actions.get(i);
    }

    /**
     * True when the flag is set or any message exists, so a page with messages always starts at
     * the bottom.
     */
    public final boolean getStartScrollBottom() {
        return this.startScrollBottom || hasMessages();
    }

    public final boolean hasMessages() {
        // Handles a null list; an empty list counts as no messages.
        return this.messages != null && this.messages.size() > 0;
    }
}
