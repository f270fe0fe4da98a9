/*
 * Collects every field of a stream item page in public mutable fields, starting from defaults or
 * seeded from an existing page, then passes itself to the StreamItemPage constructor, which reads
 * those fields. The copy constructor rebuilds the action lists and pending messages as fresh
 * lists, while other references, arrays included, are shared with the source page. build checks
 * contentActionIndex against whichever action list is in use before creating the page with the
 * given page number.
 */
package com.google.android.clockwork.common.stream;

import android.app.PendingIntent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class StreamItemPage$Builder {
    public boolean contentIntentAvailableOffline;
    public boolean mediaNotification;
    public boolean hintHideIcon;
    public CharSequence title;
    public CharSequence tickerText;
    public CharSequence bigTitle;
    public CharSequence notificationContentText;
    public CharSequence notificationBigText;
    public MediaSessionCompat.Token mediaSessionToken;
    public long pausedAt;
    public long when;
    public boolean showWhen;
    public boolean showChronometer;
    public boolean chronometerCountDown;
    public CharSequence[] textLines;
    public CharSequence subText;
    public boolean hintAvoidBackgroundClipping;
    public boolean hasCustomContentView;
    public RemoteViews contentView;
    public PendingIntent displayIntent;
    public boolean hintShowBackgroundOnly;
    public boolean startScrollBottom;
    public int gravity;
    public int hintScreenTimeout;
    public boolean bigPicAmbient;
    public Bundle customDisplayBundle;
    public CharSequence displayName;
    public CharSequence conversationTitle;
    public MessageImageProvider messageImageProvider;
    public PendingIntent contentIntent;
    public BackingNotificationData backingData;
    public String bridgeTag;
    public String groupKey;
    public boolean groupSummary;
    public String sortKey;
    public String category;
    public String[] people;
    public Float progress;
    public boolean indeterminateProgress;
    public boolean contentIntentLaunchesActivity;
    /**
     * When build checks contentActionIndex, wearable actions take precedence over actions. Both
     * lists pass by reference to the built page, so adding to them afterwards also changes that
     * page.
     */
    public List wearableActions = new ArrayList();
    public List actions = new ArrayList();
    /**
     * -1 means no content action; build resets an out-of-range index to this value.
     */
    public int contentActionIndex = -1;
    /**
     * Starts empty, so a fresh builder needs no messageImageProvider to build.
     */
    public ImmutableList messages = ImmutableList.of();
    public ArrayList pendingMessages = new ArrayList();
    public StreamItemImageLoader streamItemImageLoader;
    public int priority;
    public boolean onlyAlertOnce;


    public StreamItemPage$Builder() {
    }

    public StreamItemPage$Builder(StreamItemPage streamItemPage) {
        this();
        // A null page leaves the builder at its defaults, the same as the no-argument constructor.
        if (streamItemPage != null) {
            this.streamItemImageLoader = streamItemPage.streamItemImageLoader;
            this.mediaNotification = streamItemPage.mediaNotification;
            // Actions are appended one at a time into this builder's own lists, so the new builder
            // does not share the page's lists.
            for (int i = 0; i < streamItemPage.getWearableActionsCount(); i++) {
                addWearableAction(streamItemPage.getWearableAction(i));
            }
            this.hintHideIcon = streamItemPage.hintHideIcon;
            this.title = streamItemPage.title;
            this.tickerText = streamItemPage.tickerText;
            this.bigTitle = streamItemPage.bigTitle;
            this.notificationContentText = streamItemPage.notificationContentText;
            this.notificationBigText = streamItemPage.notificationBigText;
            this.mediaSessionToken = streamItemPage.mediaSessionToken;
            for (int i2 = 0; i2 < streamItemPage.getActionCount(); i2++) {
                addAction(streamItemPage.getAction(i2));
            }
            this.pausedAt = streamItemPage.pausedAt;
            this.when = streamItemPage.when;
            this.showWhen = streamItemPage.showWhen;
            this.showChronometer = streamItemPage.showChronometer;
            this.chronometerCountDown = streamItemPage.chronometerCountDown;
            // Arrays such as textLines and people are assigned, not copied, so builder and page
            // hold the same array.
            this.textLines = streamItemPage.textLines;
            this.subText = streamItemPage.subText;
            this.hintAvoidBackgroundClipping = streamItemPage.hintAvoidBackgroundClipping;
            this.contentActionIndex = streamItemPage.contentActionIndex;
            this.hasCustomContentView = streamItemPage.hasCustomContentView;
            this.contentView = streamItemPage.contentView;
            this.displayIntent = streamItemPage.displayIntent;
            this.hintShowBackgroundOnly = streamItemPage.hintShowBackgroundOnly;
            // Goes through the getter, which also returns true when the page has messages; copying
            // a page with messages therefore gives true here even if its own flag was false.
            this.startScrollBottom = streamItemPage.getStartScrollBottom();
            this.gravity = streamItemPage.gravity;
            this.hintScreenTimeout = streamItemPage.hintScreenTimeout;
            this.bigPicAmbient = streamItemPage.bigPicAmbient;
            this.customDisplayBundle = streamItemPage.customDisplayBundle;
            this.displayName = streamItemPage.displayName;
            this.conversationTitle = streamItemPage.conversationTitle;
            // A null message list becomes an empty one; setMessages then takes an immutable copy.
            setMessages(streamItemPage.messages == null ? ImmutableList.of() : streamItemPage.messages);
            if (ImmutableList.copyOf(streamItemPage.pendingMessages) == null) {
                this.pendingMessages = new ArrayList();
            } else {
                // Copied into a fresh ArrayList so later builder changes do not reach the source
                // page's pending list; a null element makes ImmutableList.copyOf throw.
                this.pendingMessages = new ArrayList(ImmutableList.copyOf(streamItemPage.pendingMessages));
            }
            this.messageImageProvider = streamItemPage.messageImageProvider;
            this.contentIntentAvailableOffline = streamItemPage.contentIntentAvailableOffline;
            this.contentIntent = streamItemPage.contentIntent;
            this.priority = streamItemPage.priority;
            this.onlyAlertOnce = streamItemPage.onlyAlertOnce;
            this.bridgeTag = streamItemPage.bridgeTag;
            this.groupKey = streamItemPage.groupKey;
            this.groupSummary = streamItemPage.groupSummary;
            this.sortKey = streamItemPage.sortKey;
            this.category = streamItemPage.category;
            this.people = streamItemPage.people;
            this.progress = streamItemPage.progress;
            this.indeterminateProgress = streamItemPage.indeterminateProgress;
            this.contentIntentLaunchesActivity = streamItemPage.contentIntentLaunchesActivity;
            this.backingData = streamItemPage.backingData;
        }
    }

    public final StreamItemPage$Builder addWearableAction(NotificationCompat.Action notificationCompat$Action) {
        this.wearableActions.add(notificationCompat$Action);
        return this;
    }

    public final StreamItemPage$Builder addAction(NotificationCompat.Action notificationCompat$Action) {
        this.actions.add(notificationCompat$Action);
        return this;
    }

    /**
     * Stores an immutable copy, so later edits to the caller's list have no effect here; null
     * elements make ImmutableList.copyOf throw.
     */
    public final StreamItemPage$Builder setMessages(List list) {
        this.messages = ImmutableList.copyOf(list);
        return this;
    }

    /**
     * The argument becomes the page number. The builder's own contentActionIndex may be reset
     * before the page is created.
     */
    public final StreamItemPage build(int i) {
        // Checks against wearableActions when that list is non-empty, otherwise against actions.
        // With 2 wearable actions, an index of 3 or -5 becomes -1. With no wearable actions and 3
        // actions, index 1 is kept. With both lists empty, the index stays as set.
        if (this.contentActionIndex != -1) {
            if (this.wearableActions != null && !this.wearableActions.isEmpty()) {
                if (this.contentActionIndex < -1 || this.contentActionIndex >= this.wearableActions.size()) {
                    this.contentActionIndex = -1;
                }
            } else if (this.actions != null && !this.actions.isEmpty()) {
                if (this.contentActionIndex < -1 || this.contentActionIndex >= this.actions.size()) {
                    this.contentActionIndex = -1;
                }
            }
        }
        return new StreamItemPage(this, i);
    }
}
