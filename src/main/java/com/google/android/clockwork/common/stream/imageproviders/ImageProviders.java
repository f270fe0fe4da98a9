/*
 * Mutable builder that collects the images, texts, actions, timing, grouping and message data of a
 * stream item and produces a StreamletLogFactory through build. It can start empty or be seeded
 * from an existing StreamletLogFactory, whose fields are copied one by one, so a caller can change
 * a few values and build a new instance. The action lists and pending messages are mutable lists
 * owned by this builder, while messages is held as an immutable copy. build checks
 * contentActionIndex against the action lists before passing this builder to the
 * StreamletLogFactory constructor.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.stream.BackingNotificationData;
import com.google.android.clockwork.common.stream.MessageImageProvider;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class ImageProviders {
    public StreamItemImageLoader streamItemImageLoader;
    public MessageImageProvider messageImageProvider;

    /**
     * Convenience overload that takes the resources from the context and turns letterboxing on.
     */
    public static StreamItemImageLoader newResourceBasedProvider(
            Context context, final int maxWidthPx, final int maxHeightPx) {
        return newResourceBasedProvider(context.getResources(),
                maxWidthPx, maxHeightPx, true);
    }

    public static StreamItemImageLoader newResourceBasedProvider(Resources resources,
            int maxWidthPx, int maxHeightPx, boolean isLetterboxingEnabled) {
        // The two zeros are passed as the loader's leading integer arguments; only the size limits
        // and the letterboxing flag come from the caller.
        return new ResourceLoader(resources, 0, 0,
                maxWidthPx, maxHeightPx, isLetterboxingEnabled);
    }

    /**
     * Starts with empty action lists and contentActionIndex -1, which build treats as no content
     * action. All other fields keep Java defaults of null, false or zero.
     */
    public ImageProviders() {
        wearableActions = new ArrayList<NotificationCompat.Action>();
        actions = new ArrayList<NotificationCompat.Action>();
        contentActionIndex = -1;

        messages = ImmutableList.of();
        pendingMessages = new ArrayList<>();

    }

    /**
     * A null source leaves the builder in its empty state. Actions are re-added one at a time into
     * this builder's own lists, so adding actions here does not change the source. Arrays such as
     * textLines and people, and the other object fields, are assigned by reference and stay shared
     * with the source.
     */
    public ImageProviders(StreamletLogFactory stream) {
        this();
        if (stream != null) {
            streamItemImageLoader = stream.streamItemImageLoader;
            mediaNotification = stream.mediaNotification;
            for (int i = 0; i < stream.getWearableActionsCount(); i++) {
                addWearableAction(stream.getWearableAction(i));
            }
            hintHideIcon = stream.hintHideIcon;
            title = stream.title;
            tickerText = stream.tickerText;
            bigTitle = stream.bigTitle;
            notificationContentText = stream.notificationContentText;
            notificationBigText = stream.notificationBigText;
            mediaSessionToken = stream.mediaSessionToken;
            for (int i = 0; i < stream.getActionCount(); i++) {
                addAction(stream.getAction(i));
            }
            pausedAt = stream.pausedAt;
            when = stream.when;
            showWhen = stream.showWhen;
            showChronometer = stream.showChronometer;
            chronometerCountDown = stream.chronometerCountDown;
            textLines = stream.textLines;
            subText = stream.subText;
            hintAvoidBackgroundClipping = stream.hintAvoidBackgroundClipping;
            contentActionIndex = stream.contentActionIndex;
            hasCustomContentView = stream.hasCustomContentView;
            contentView = stream.contentView;
            displayIntent = stream.displayIntent;
            hintShowBackgroundOnly = stream.hintShowBackgroundOnly;
            startScrollBottom = stream.getStartScrollBottom();
            gravity = stream.gravity;
            hintScreenTimeout = stream.hintScreenTimeout;
            bigPicAmbient = stream.bigPicAmbient;
            customDisplayBundle = stream.customDisplayBundle;
            displayName = stream.displayName;
            conversationTitle = stream.conversationTitle;

            ImmutableList messages = stream.messages;
            // A null message list from the source becomes an empty one before setMessages copies
            // it.
            setMessages(messages == null ? ImmutableList.of() : messages);
            ImmutableList pendingMessages =
                    ImmutableList.copyOf(stream.pendingMessages);
            this.pendingMessages = (pendingMessages == null ? new ArrayList<>() :
                    new ArrayList<>(pendingMessages));
            messageImageProvider = stream.messageImageProvider;
            contentIntentAvailableOffline = stream.contentIntentAvailableOffline;
            contentIntent = stream.contentIntent;
            priority = stream.priority;
            onlyAlertOnce = stream.onlyAlertOnce;
            bridgeTag = stream.bridgeTag;
            groupKey = stream.groupKey;
            groupSummary = stream.groupSummary;
            sortKey = stream.sortKey;
            category = stream.category;
            people = stream.people;
            progress = stream.progress;
            indeterminateProgress = stream.indeterminateProgress;
            contentIntentLaunchesActivity = stream.contentIntentLaunchesActivity;
            backingData = stream.backingData;
            launchOnWake = stream.launchOnWake;
        }
    }

    public final List wearableActions;

    /**
     * Returns this so calls can be chained. A duplicate action is appended again, not merged.
     */
    public ImageProviders addWearableAction(final NotificationCompat.Action action) {
        wearableActions.add(action);
        return this;
    }

    public final List actions;
    public ImageProviders addAction(final NotificationCompat.Action action) {
        actions.add(action);
        return  this;
    }

    public boolean mediaNotification;

    public boolean hintHideIcon;

    public CharSequence title;

    public CharSequence tickerText;

    public CharSequence bigTitle;

    public CharSequence notificationContentText;

    public CharSequence notificationBigText;

    public MediaSessionCompat.Token mediaSessionToken;

    /**
     * Indexes into wearableActions when that list is non-empty, otherwise into actions; -1 means
     * none.
     */
    public int contentActionIndex;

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

    public ArrayList pendingMessages;

    public boolean contentIntentAvailableOffline;

    public PendingIntent contentIntent;

    public int priority;

    public boolean onlyAlertOnce;

    public String bridgeTag;

    public String groupKey;

    public boolean groupSummary;

    public String sortKey;

    public String category;

    public String[] people;

    public Float progress;

    public boolean indeterminateProgress;

    public boolean contentIntentLaunchesActivity;

    public BackingNotificationData backingData;

    public boolean launchOnWake;

    public ImmutableList messages;

    /**
     * Stores an immutable copy, so later edits to the caller's list do not affect the builder.
     */
    public ImageProviders setMessages(List messages) {
        this.messages = ImmutableList.copyOf(messages);
        return this;
    }

    /**
     * The validation value goes straight to the StreamletLogFactory constructor. Any reset of
     * contentActionIndex is made on this builder, so it persists if the builder is built again.
     */
    public StreamletLogFactory build(final int validation) {
        // Drop a content action index that points outside the action list in use.
        if (contentActionIndex != -1) {
            // wearableActions takes precedence: when it has entries, the index is checked against
            // it alone, and actions is consulted only when wearableActions is empty. For example,
            // with 2 wearable actions and 5 actions, an index of 3 is reset to -1 even though it
            // would fit actions. When both lists are empty, the index is kept as it is.
            if (wearableActions != null && !wearableActions.isEmpty()) {
                if (contentActionIndex < -1 || contentActionIndex >= wearableActions.size()) {
                    contentActionIndex = -1;
                }
            } else if (actions != null && !actions.isEmpty()) {
                if (contentActionIndex < -1 || contentActionIndex >= actions.size()) {
                    contentActionIndex = -1;
                }
            }
        }
        return new StreamletLogFactory(this, validation);
    }
}
