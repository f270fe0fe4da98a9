/*
 * Builds a stream item in two steps. First, adaptNotificationInner copies the notification's
 * fields, flags, extras, actions and an accessibility event onto a fresh builder and returns it
 * unbuilt. Then adaptNotification adds the channel taken from the ranking and builds the item.
 * Derived values such as the big title, big text, progress and vibration pattern fall back to
 * plain fields or defaults when their own are missing. Any RuntimeException along the way is
 * logged and becomes a null item, so callers must handle null.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Bundle;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.app.NotificationCompat;

import com.google.android.clockwork.stream.NotificationUtils;
import com.google.common.base.Strings;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannelId;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;

/**
 * Turns a posted notification into the stream item data of the newer stream contract, for
 * MigrationStreamManager. The same reading of the notification as the older adapter
 * (com.google.android.clockwork.stream.NotificationToStreamItemAdapter) does for its own item
 * type: the contract's item is flat, so the top-level notification's fields are set on it directly.
 */
public final class NotificationToStreamItemAdapter {
    /**
     * Tag for the log line written when adapting fails.
     */
    private static final String LOG_TAG = "NotifToStreamItem";
    private final Context context;

    public NotificationToStreamItemAdapter(Context context) {
        // Only the application context is kept.
        this.context = context.getApplicationContext();
    }

    /**
     * The item matches the interruption filter when the ranking says so or the notification was
     * marked so remotely; the ranking's channel, if any, becomes the item's channel. Returns null
     * when adapting throws a RuntimeException.
     */
    public StreamItemData adaptNotification(Notification notification, long postTime, String packageName,
            String tag, int userId, UserHandle user, NotificationListenerService.Ranking ranking) {
        try {
            // The remote flag defaults to false, so a notification without it depends on the
            // ranking alone. A null ranking throws a NullPointerException here, which the catch
            // below turns into a null result.
            boolean matchesInterruptionFilter = ranking.matchesInterruptionFilter()
                    || notification.extras.getBoolean(
                            "com.google.android.wearable.stream.REMOTE_MATCHES_INTERRUPTION_FILTER", false);
            // The inner step returns the builder unbuilt so that the channel can still be set on
            // it before build().
            StreamItemData.Builder builder = adaptNotificationInner(matchesInterruptionFilter,
                    notification, postTime, packageName, tag, userId, user);
            CwChannel cwChannel = null;
            // Without a channel in the ranking, cwChannel stays null and is set on the item as
            // null.
            if (ranking.getChannel() != null) {
                NotificationChannel channel = ranking.getChannel();
                CwChannel$Builder channelBuilder = CwChannel.newBuilder();
                // The channel id is tied to the posting package, so two apps with the same channel
                // id get different CwChannelIds.
                channelBuilder.setId(CwChannelId.create(channel.getId(), packageName, false));
                // Marks the platform's fallback channel for apps that name none. The comparison
                // assumes getId() is non-null.
                channelBuilder.setDefaultChannel(channel.getId().equals(NotificationChannel.DEFAULT_CHANNEL_ID));
                // Only whether a sound is set is kept, not which sound.
                channelBuilder.setHasSound(channel.getSound() != null);
                channelBuilder.setName(channel.getName());
                channelBuilder.setImportance(channel.getImportance());
                channelBuilder.setCanBypassDnd(channel.canBypassDnd());
                channelBuilder.setShouldShowLights(channel.shouldShowLights());
                channelBuilder.setLightColor(channel.getLightColor());
                channelBuilder.setShouldVibrate(channel.shouldVibrate());
                channelBuilder.setVibrationPattern(channel.getVibrationPattern());
                channelBuilder.setLockscreenVisibility(channel.getLockscreenVisibility());
                channelBuilder.setCanShowBadge(channel.canShowBadge());
                channelBuilder.setGroup(channel.getGroup());
                // The channel comes from the live ranking, so it is never marked deleted here.
                channelBuilder.setDeleted(false);
                cwChannel = channelBuilder.build();
            }
            builder.setChannel(cwChannel);
            return builder.build();
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Failed to adapt notification from package " + packageName, e);
            return null;
        }
    }

    /** The item's builder, filled from the notification's fields and extras. */
    public StreamItemData.Builder adaptNotificationInner(boolean matchesInterruptionFilter,
            Notification notification, long postTime, String packageName, String tag, int userId,
            UserHandle user) {
        // Each call starts from a new builder, so no state carries over between notifications.
        StreamItemData.Builder builder = StreamItemData.newForCollectedNotification();
        Bundle extras = notification.extras;
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender(notification);

        // This looks up the app name for the posting package, and substName below may replace it.
        String appName = NotificationUtils.getLocalAppName(context, packageName);
        // When the substName key is present it replaces the local app name.
        if (extras.containsKey("android.substName")) {
            appName = extras.getString("android.substName");
        }
        // getCharSequence with a default of "" returns "" for a missing key, so title, bigTitle,
        // text and bigText are never null and the fallbacks below can use TextUtils.isEmpty.
        CharSequence title = extras.getCharSequence("android.title", "");
        CharSequence bigTitle = extras.getCharSequence("android.title.big", "");
        CharSequence text = extras.getCharSequence("android.text", "");
        CharSequence bigText = extras.getCharSequence("android.bigText", "");
        // A null or empty ticker text becomes "", so the item's ticker is never null.
        CharSequence tickerText = TextUtils.isEmpty(notification.tickerText) ? "" : notification.tickerText;

        // The original and local package names are both the posting package. Each flag-derived
        // boolean tests a single bit of notification.flags; for example, FLAG_ONGOING_EVENT sets
        // ongoing.
        builder.setForSideChannelNotification(false)
                .setPostTime(postTime)
                .setOriginalPackageName(packageName)
                .setLocalPackageName(packageName)
                .setTag(tag)
                .setAppName(appName)
                .setUser(user)
                .setUserId(userId)
                .setMatchesInterruptionFilter(matchesInterruptionFilter)
                .setAnnounceFromPushdown(extras.getBoolean(
                        "com.google.android.wearable.extra.EXTRA_ANNOUNCE_FROM_PUSHDOWN", false))
                // Default sound (1), default vibration (2), or an explicit sound or pattern.
                .setInterruptive((notification.defaults & 1) != 0 || (notification.defaults & 2) != 0
                        || notification.sound != null || notification.vibrate != null)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setDeleteIntent(notification.deleteIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setContentIntentNearbyNodeRequired(extras.getString(
                        "com.google.android.wearable.extra.CONTENT_INTENT_NEARBY_NODE_REQUIRED", null))
                .setRemoteStreamItemId(RemoteStreamItemId.fromBundle(
                        extras.getBundle("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID")))
                .setMediaStyle(NotificationUtils.isMediaStyle(notification))
                .setNotClearable((notification.flags & Notification.FLAG_NO_CLEAR) != 0)
                .setLocalOnly(NotificationCompat.getLocalOnly(notification))
                .setColor(NotificationUtils.getNotificationColor(notification))
                .setFlags(notification.flags)
                .setPriority(notification.priority)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setGroupKey(notification.getGroup())
                // A group summary without a group key is not treated as a summary.
                .setHasGroupSummary(NotificationCompat.isGroupSummary(notification) && notification.getGroup() != null)
                // Without a sort key the item keeps the builder's default (empty) one.
                .setSortKey(Strings.nullToEmpty(notification.getSortKey()))
                .setCategory(notification.category)
                .setIsIndeterminateProgress(extras.getBoolean("android.progressIndeterminate"))
                .setContentIntent(notification.contentIntent)
                .setFullScreenIntent(notification.fullScreenIntent)
                .setTitle(title)
                .setTickerText(tickerText)
                .setBigTitle(!TextUtils.isEmpty(bigTitle) ? bigTitle : title)
                .setContentText(text)
                .setBigText(!TextUtils.isEmpty(bigText) ? bigText : text)
                .setPausedAt(extras.getLong("com.google.android.wearable.chrono.PAUSED_AT", 0))
                .setWhen(notification.when)
                .setShowWhen(extras.getBoolean("android.showWhen", true))
                .setShowChronometer(extras.getBoolean("android.showChronometer", false))
                .setChronometerCountDown(extras.getBoolean("android.chronometerCountDown", false))
                .setSubText(extras.getCharSequence("android.subText"))
                .setIsContentIntentAvailableOffline(extender.getContentIntentAvailableOffline())
                .setBridgeTag(extender.getBridgeTag())
                .setDoesContentIntentLaunchActivity(extender.getHintContentIntentLaunchesActivity())
                .setContentActionIndex(extender.getContentAction())
                .setStartScrollBottom(extender.getStartScrollBottom());
        // The people and text-line arrays are set only when present, so a missing key leaves the
        // builder's own default in place.
        String[] people = extras.getStringArray("android.people");
        if (people != null) {
            builder.setPeople(people);
        }
        // The inbox check elsewhere counts these lines, so their count must be the count from the
        // extras.
        CharSequence[] textLines = extras.getCharSequenceArray("android.textLines");
        if (textLines != null) {
            builder.setTextLines(textLines);
        }
        // Progress is the current/max fraction; left unset when either key is missing or max is 0.
        if (extras.containsKey("android.progress") && extras.containsKey("android.progressMax")) {
            // Example: progress 30 with max 120 gives 30f / 120 = 0.25. The cast comes before the
            // division because integer division would give 0.
            int max = extras.getInt("android.progressMax");
            if (max != 0) {
                builder.setProgress((float) extras.getInt("android.progress") / max);
            }
        }
        // Default vibration when asked for, or when the notification sounds without vibrating.
        boolean vibrateByDefault = (notification.defaults & 2) != 0;
        // Sound comes from either the default-sound bit (1) or an explicit sound URI.
        boolean hasSound = (notification.defaults & 1) != 0 || notification.sound != null;
        // Example: defaults = 1 with vibrate null gives the default pattern. defaults = 0 with a
        // sound and vibrate {0, 100} keeps {0, 100}. No sound, no default bits and no pattern pass
        // null through.
        if (vibrateByDefault || (hasSound && notification.vibrate == null)) {
            builder.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
        } else {
            builder.setVibrationPattern(notification.vibrate);
        }
        // Platform actions come before wearable-only actions, each list in its own order.
        int actionCount = notification.actions != null ? notification.actions.length : 0;
        // Actions are read one at a time by index through NotificationCompat, covering indices 0
        // to length - 1. A null actions array adds none.
        for (int i = 0; i < actionCount; i++) {
            builder.addAction(NotificationCompat.getAction(notification, i));
        }
        // The wearable extender's actions go after all platform actions.
        builder.addWearableActions(extender.getActions());
        // The ticker text is added when non-empty.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        // The prototype carries the package, the Notification class name and the notification
        // itself as parcelable data, as a notification-state event would.
        event.setPackageName(packageName);
        event.setClassName(Notification.class.getName());
        event.setParcelableData(notification);
        if (!TextUtils.isEmpty(notification.tickerText)) {
            event.getText().add(notification.tickerText);
        }
        // The event is stored as a prototype on the item, not sent from here.
        builder.setAccessibilityEventPrototype(event);
        return builder;
    }
}
