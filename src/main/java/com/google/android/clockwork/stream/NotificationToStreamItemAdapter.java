/*
 * Turns Android notifications into stream item data. Each public entry point delegates to
 * adaptNotificationInner. That method fills a StreamItemDataImpl$Builder with item-level flags,
 * intents and FilteringData, and calls adaptPage for the main page and for every non-null
 * wearable-extender page. adaptPage fills text, progress, actions, messaging content and raw
 * backing data. The Ranking overload also attaches a channel copied from the ranking's
 * NotificationChannel on Android O and later. Every public method catches RuntimeException, logs
 * it with the package name and returns null. adaptPage can write extracted content-view text into
 * the notification's extras, so adapting changes that Bundle.
 */
package com.google.android.clockwork.stream;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.stream.BackingNotificationData;
import com.google.android.clockwork.common.stream.FilteringData$Builder;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.stream.channels.internal.CwChannelImpl;
import com.google.android.clockwork.common.stream.channels.internal.CwChannelImpl$Builder;
import com.google.android.clockwork.common.stream.channels.internal.CwChannelImpl$CwChannelIdImpl;
import com.google.android.clockwork.common.stream.icons.IconCompat;
import com.google.android.clockwork.common.stream.imageproviders.NotificationImagesLoader;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationToStreamItemAdapter {
    /**
     * Tag for all log output here, including the null-page warning in adaptNotificationInner.
     */
    static final String LOG_TAG = "NotifToStreamItem";
    private final Context context;
    private final CommonFeatureFlags featureFlags;

    public NotificationToStreamItemAdapter(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived caller
        // context is not retained; it is used later for app-name lookup, image loading,
        // remote-view text extraction and event logging.
        this.context = context.getApplicationContext();
        this.featureFlags = CommonFeatureFlags.INSTANCE.get(context);
    }

    /**
     * Adapts a notification seen by the listener, taking interruption-filter matching from the
     * ranking: the item matches if the ranking says so or if the sender set the
     * REMOTE_MATCHES_INTERRUPTION_FILTER extra to true. On Android O and later the ranking's
     * channel is copied into a CwChannelImpl. Returns null, after logging, if any step throws a
     * RuntimeException.
     */
    @TargetApi(21)
    public StreamItemData adaptNotification(Notification notification, long timeMillis, String packageName, String tag, UserHandle user, NotificationListenerService.Ranking ranking) {
        try {
            StreamItemDataImpl$Builder builder = adaptNotificationInner(ranking.matchesInterruptionFilter() || notification.extras.getBoolean("com.google.android.wearable.stream.REMOTE_MATCHES_INTERRUPTION_FILTER", false), notification, timeMillis, packageName, tag, false, user);
            this.featureFlags.isLocalChannelsEnabled();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Stays null when the ranking carries no channel, so the built item then has no
                // channel.
                CwChannelImpl cwChannelImpl = null;
                if (!(ranking == null || ranking.getChannel() == null)) {
                    NotificationChannel channel = ranking.getChannel();
                    // "miscellaneous" is the platform's default channel id, so isDefault marks
                    // notifications posted on that fallback channel.
                    boolean equals = channel.getId().equals("miscellaneous");
                    CwChannelImpl$Builder channelBuilder = new CwChannelImpl$Builder();
                    channelBuilder.id = channel.getId();
                    channelBuilder.packageName = packageName;
                    channelBuilder.isDefault = equals;
                    channelBuilder.isBridged = false;
                    // Only whether a sound URI exists is kept, not the URI itself.
                    channelBuilder.hasSound = channel.getSound() != null;
                    channelBuilder.name = channel.getName();
                    channelBuilder.importance = channel.getImportance();
                    channelBuilder.bypassDnd = channel.canBypassDnd();
                    channelBuilder.lights = channel.shouldShowLights();
                    // Light colour, bridged flag, group and deleted are fixed values here rather
                    // than read from the NotificationChannel.
                    channelBuilder.lightColor = 0;
                    channelBuilder.vibrationEnabled = channel.shouldVibrate();
                    channelBuilder.vibration = channel.getVibrationPattern();
                    channelBuilder.lockscreenVisibility = channel.getLockscreenVisibility();
                    channelBuilder.showBadge = channel.canShowBadge();
                    channelBuilder.group = "";
                    channelBuilder.deleted = false;
                    // Built directly from the builder's fields, with bridged set to false in the
                    // id and light colour passed as 0.
                    cwChannelImpl = new CwChannelImpl(new CwChannelImpl$CwChannelIdImpl(channelBuilder.id, channelBuilder.packageName, false), channelBuilder.isDefault, channelBuilder.hasSound, channelBuilder.name, channelBuilder.importance, channelBuilder.bypassDnd, channelBuilder.lights, 0, channelBuilder.vibrationEnabled, channelBuilder.vibration, channelBuilder.lockscreenVisibility, channelBuilder.showBadge, channelBuilder.group, channelBuilder.deleted);
                }
                // Set only on O and later; on older releases the builder's channel field is left
                // as adaptNotificationInner produced it.
                builder.channel = cwChannelImpl;
            }
            return builder.buildWithChangeLog(null);
        } catch (RuntimeException e) {
            // Logs and swallows the failure so one malformed notification does not abort the
            // caller; callers must handle the null result.
            Log.e(LOG_TAG, String.valueOf(packageName).length() != 0 ? "Failed to adapt notification from package ".concat(String.valueOf(packageName)) : new String("Failed to adapt notification from package "), e);
            return null;
        }
    }

    /**
     * Overload without a Ranking: the item gets no channel and is always marked as matching the
     * interruption filter.
     */
    public StreamItemData adaptNotification(Notification notification, long timeMillis, String packageName, String tag, boolean matchedInterruptionFilter, UserHandle user) {
        StreamItemData streamItemData;
        try {
            streamItemData = adaptNotificationInner(true, notification, timeMillis, packageName, tag, false, user).buildWithChangeLog(null);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, String.valueOf(packageName).length() != 0 ? "Failed to adapt notification from package ".concat(String.valueOf(packageName)) : new String("Failed to adapt notification from package "), e);
            streamItemData = null;
        }
        return streamItemData;
    }

    /**
     * Adapts a notification an app handed over through the side channel rather than one the
     * collector saw: the item is marked as such, has no user and always matches the interruption
     * filter. Returns null on RuntimeException, as the other overloads do.
     */
    public StreamItemData adaptSideChannelNotification(Notification notification, long timeMillis, String packageName, String tag) {
        try {
            return adaptNotificationInner(true, notification, timeMillis, packageName, tag, true, null).buildWithChangeLog(null);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Failed to adapt notification from package ".concat(String.valueOf(packageName)), e);
            return null;
        }
    }

    /**
     * Fills, but does not finish, the builder shared by all entry points: pages via adaptPage,
     * then item-level fields, FilteringData, vibration pattern and an accessibility event
     * prototype. Callers finish it with buildWithChangeLog and may set more fields first, as the
     * Ranking overload does with the channel.
     */
    private StreamItemDataImpl$Builder adaptNotificationInner(boolean matchesInterruptionFilter, Notification notification, long timeMillis, String packageName, String tag, boolean forSideChannelAddition, UserHandle user) {
        StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
        // Set for every entry point, including side-channel additions, which are told apart only
        // by the next field.
        builder.forCollectedNotification = true;
        builder.forSideChannelNotification = forSideChannelAddition;
        // The main page is filled into the builder's own main-page builder; extender pages below
        // each get a fresh ImageProviders.
        adaptPage(notification, packageName, builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0);
        // The android.substName extra replaces the locally resolved app name whenever the key is
        // present, even if it maps to null, since getString then returns null.
        String localAppName = NotificationUtils.getLocalAppName(this.context, packageName);
        if (notification.extras.containsKey("android.substName")) {
            localAppName = notification.extras.getString("android.substName");
        }
        // Null pages are skipped here so one bad entry does not drop the others; they are detected
        // again below to set hasInvalidWearableExtender.
        Iterator it = new NotificationCompat.WearableExtender(notification).getPages().iterator();
        while (it.hasNext()) {
            Notification nextPage = (Notification) it.next();
            if (nextPage != null) {
                ImageProviders pageBuilder = new ImageProviders();
                adaptPage(nextPage, packageName, pageBuilder);
                builder.addPage$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBDA1GMEP9489QMIR34CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQH31EHGKIRBGDGI44TB9DHI6ASHR0(pageBuilder);
            }
        }
        Bundle bundle = notification.extras;
        builder.postTime = timeMillis;
        builder.originalPackageName = packageName;
        // Original and local package names are both the posting package here.
        builder.localPackageName = packageName;
        builder.tag = tag;
        builder.appName = localAppName;
        builder.user = user;
        builder.matchesInterruptionFilter = matchesInterruptionFilter;
        builder.announceFromPushdown = notification.extras.getBoolean("com.google.android.wearable.extra.EXTRA_ANNOUNCE_FROM_PUSHDOWN", false);
        // Interruptive if the notification asks for default sound (bit 1) or default vibration
        // (bit 2), or sets its own sound or vibration pattern; e.g. defaults = 0 with a non-null
        // sound is still interruptive.
        builder.interruptive = (notification.defaults & 1) != 0 || (notification.defaults & 2) != 0 || notification.sound != null || notification.vibrate != null;
        // Bit 2 is FLAG_ONGOING_EVENT; bit 16 below is FLAG_AUTO_CANCEL.
        builder.ongoing = (notification.flags & 2) != 0;
        builder.deleteIntent = notification.deleteIntent;
        builder.autoCancel = (notification.flags & 16) != 0;
        builder.contentIntentNearbyNodeRequired = notification.extras.getString("com.google.android.wearable.extra.CONTENT_INTENT_NEARBY_NODE_REQUIRED", null);
        // Empty string, not null, when no logging tag was supplied.
        builder.appTag = bundle.getString("com.google.android.clockwork.logging.LOGGING_APP_TAG", "");
        builder.remoteStreamItemId = RemoteStreamItemId.fromBundle(bundle.getBundle("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID"));
        builder.mediaStyle = NotificationUtils.isMediaStyle(notification);
        String channelId = NotificationCompat.getChannelId(notification);
        FilteringData$Builder filteringDataBuilder = new FilteringData$Builder();
        filteringDataBuilder.originalPackageName = packageName;
        filteringDataBuilder.isMediaStyle = NotificationUtils.isMediaStyle(notification);
        filteringDataBuilder.tag = tag;
        filteringDataBuilder.channelId = channelId;
        // Empty only when every visible source is missing: no small icon, no title, no content
        // text (big text preferred) and no custom content view.
        filteringDataBuilder.emptyNotification = !IconCompat.hasSmallIcon(notification)
                && bundle.getCharSequence("android.title") == null
                && NotificationUtils.getNotificationContentTextPreferBig(notification) == null
                && notification.contentView == null;
        // True only for the five listed packages and only when FLAG_FOREGROUND_SERVICE (64) is
        // set; e.g. the settings app posting a notification without that flag gives false.
        filteringDataBuilder.clockworkForegroundService = ("com.google.android.wearable.app".equals(packageName)
                || "com.google.android.googlequicksearchbox".equals(packageName)
                || "com.google.android.gms".equals(packageName)
                || "com.google.android.wearable.ambient".equals(packageName)
                || "com.google.android.apps.wearable.settings".equals(packageName))
                && (notification.flags & 64) != 0;
        // The SDK check comes first, so before O this is false whatever the package and channel
        // id.
        filteringDataBuilder.frameworksForegroundNotification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && "android".equals(packageName)
                && "FOREGROUND_SERVICE".equals(NotificationCompat.getChannelId(notification));
        boolean legacyGmailUndoNotification;
        // Gmail notifications that are not local-only and have neither title nor text are flagged;
        // one with a title, or a local-only one, gives false.
        if ("com.google.android.gm".equals(packageName) && !NotificationCompat.getLocalOnly(notification)) {
            legacyGmailUndoNotification = bundle.getCharSequence("android.title") == null && bundle.getCharSequence("android.text") == null;
        } else {
            legacyGmailUndoNotification = false;
        }
        filteringDataBuilder.legacyGmailUndoNotification = legacyGmailUndoNotification;
        boolean hasInvalidWearableExtender = false;
        Iterator it2 = new NotificationCompat.WearableExtender(notification).getPages().iterator();
        while (it2.hasNext()) {
            // One null page is enough: the loop logs once and stops.
            if (((Notification) it2.next()) == null) {
                int length = String.valueOf(packageName).length();
                // Capacity length + 77: 77 is the combined length of the two fixed string pieces,
                // so the builder need not grow.
                Log.w(NotificationToStreamItemAdapter.LOG_TAG, new StringBuilder(length + 77).append("Found invalid notification for package ").append(packageName).append(": null page found in wearable extender").toString());
                hasInvalidWearableExtender = true;
                break;
            }
        }
        filteringDataBuilder.hasInvalidWearableExtender = hasInvalidWearableExtender;
        filteringDataBuilder.fromAppHandlingMissedCallNotification = false;
        filteringDataBuilder.fromDefaultSmsApp = false;
        // Like emptyNotification but limited to the settings package and ignoring contentView, so
        // a settings notification with only a custom view still counts as empty here.
        boolean isEmptySettingsNotification = packageName.equals("com.android.settings")
                && !IconCompat.hasSmallIcon(notification)
                && bundle.getCharSequence("android.title") == null
                && NotificationUtils.getNotificationContentTextPreferBig(notification) == null;
        filteringDataBuilder.emptySettingsNotification = isEmptySettingsNotification;
        filteringDataBuilder.notificationDismissalId = new NotificationCompat.WearableExtender(notification).getDismissalId();
        builder.filteringData = filteringDataBuilder.build();
        // Bit 32 is FLAG_NO_CLEAR.
        builder.notClearable = (notification.flags & 32) != 0;
        builder.localOnly = NotificationCompat.getLocalOnly(notification);
        builder.color = NotificationUtils.getNotificationColor(notification);
        int defaults = notification.defaults;
        long[] vibrate = notification.vibrate;
        Uri sound = notification.sound;
        // Example: defaults = 1 (sound) with no vibrate array gives hasSound true and hasVibration
        // false, so the default pattern is used; defaults = 0 with vibrate {0, 200} keeps that
        // array; no sound and no vibration leaves the pattern null.
        boolean vibrateByDefault = (defaults & 2) != 0;
        boolean hasSound = (defaults & 1) != 0 || sound != null;
        boolean hasVibration = vibrateByDefault || vibrate != null;
        // Default vibration is used when requested, or when the notification makes a sound without vibrating.
        if (vibrateByDefault || (hasSound && !hasVibration)) {
            builder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
        } else {
            builder.vibrationPattern = vibrate;
        }
        // The ticker text is added only when
        // non-empty, so the event text list may stay empty.
        AccessibilityEvent obtain = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        obtain.setPackageName(packageName);
        obtain.setClassName(Notification.class.getName());
        obtain.setParcelableData(notification);
        if (!TextUtils.isEmpty(notification.tickerText)) {
            obtain.getText().add(notification.tickerText);
        }
        builder.accessibilityEventPrototype = obtain;
        return builder;
    }

    /**
     * Fills one page builder from a notification: text with fallbacks, image loaders, progress,
     * actions, wearable-extender hints, messaging-style messages and a BackingNotificationData
     * snapshot of raw values. Called for the main notification and for each non-null extender
     * page, with the same package name.
     */
    private void adaptPage(Notification notification, String packageName, ImageProviders builder) {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender(notification);
        Bundle bundle = notification.extras;
        CharSequence[] extractedText = null;
        // Missing text extras default to empty, so the emptiness checks below never see null.
        CharSequence title = bundle.getCharSequence("android.title", "");
        CharSequence bigTitle = bundle.getCharSequence("android.title.big", "");
        CharSequence text = bundle.getCharSequence("android.text", "");
        CharSequence bigText = bundle.getCharSequence("android.bigText", "");
        CharSequence tickerText;
        if (TextUtils.isEmpty(notification.tickerText)) {
            tickerText = "";
        } else {
            tickerText = notification.tickerText;
        }
        // Content-view text is extracted only when title, big title, text and big text are all
        // empty; otherwise extractedText stays null and is stored as null in the backing data.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(bigTitle) && TextUtils.isEmpty(text) && TextUtils.isEmpty(bigText)) {
            if (this.context == null) {
                extractedText = null;
            } else {
                Bundle extras = notification.extras;
                // Text extracted from the content view is cached in the extras.
                extractedText = notification.extras.getCharSequenceArray("com.google.android.wearable.app.extra.extra_cache_extracted_text");
                // Extraction runs only on a cache miss with a content view present; the result is
                // written back into the same extras Bundle, so a later adaptation of this
                // Notification object reuses it.
                if (extractedText == null && notification.contentView != null) {
                    extractedText = AndroidNotificationApi.extractRemoteViewText(this.context, notification.toString(), notification.contentView);
                    extras.putCharSequenceArray("com.google.android.wearable.app.extra.extra_cache_extracted_text", extractedText);
                }
            }
            if (extractedText != null) {
                // Index 0 of the extracted text is used as the title and index 1 as the content
                // text.
                title = extractedText[0].toString();
                text = extractedText[1].toString();
                // Short tickers stand in for a missing title: e.g. ticker "New message" (11 chars)
                // becomes the title when extraction found no title or text, but a 20-char ticker
                // does not.
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text) && !TextUtils.isEmpty(tickerText) && tickerText.length() < 20) {
                    title = tickerText;
                }
            }
        }
        // Each page gets its own image loader bound to that page's notification.
        builder.streamItemImageLoader = new NotificationImagesLoader(this.context, notification, packageName);
        builder.messageImageProvider = new LocalMessageImageProvider();
        // True only with a content view and the CUSTOM_CONTENT_VIEW extra set.
        builder.hasCustomContentView = notification.contentView == null ? false
                : notification.extras.getBoolean("android.wearable.preview.extra.CUSTOM_CONTENT_VIEW");
        builder.priority = notification.priority;
        Bundle extras = notification.extras;
        // Media if the extras carry a media session or the media_controls flag.
        builder.mediaNotification = extras != null && (extras.getParcelable("android.mediaSession") != null
                || extras.getBoolean("android.media_controls"));
        // Bit 8 is FLAG_ONLY_ALERT_ONCE.
        builder.onlyAlertOnce = (notification.flags & 8) != 0;
        builder.groupKey = notification.getGroup();
        // A summary flag without a group key does not make the page a group summary.
        builder.groupSummary = NotificationCompat.isGroupSummary(notification) && notification.getGroup() != null;
        builder.sortKey = notification.getSortKey();
        builder.category = notification.category;
        builder.people = bundle.getStringArray("android.people");
        Float progress;
        // Progress is the fraction current / max, e.g. 30 of 120 gives 0.25f; it stays null when
        // either key is missing or max is 0, avoiding an infinite or NaN value.
        if (bundle.containsKey("android.progress") && bundle.containsKey("android.progressMax")) {
            int current = bundle.getInt("android.progress");
            int max = bundle.getInt("android.progressMax");
            if (max != 0) {
                progress = (float) current / max;
            } else {
                progress = null;
            }
        } else {
            progress = null;
        }
        builder.progress = progress;
        builder.indeterminateProgress = bundle.getBoolean("android.progressIndeterminate");
        builder.contentIntent = notification.contentIntent;
        builder.title = title;
        builder.tickerText = tickerText;
        // Big title and big text fall back to the plain title and text, which may be the extracted
        // or ticker values chosen above.
        builder.bigTitle = !TextUtils.isEmpty(bigTitle) ? bigTitle : title;
        builder.notificationContentText = text;
        builder.notificationBigText = !TextUtils.isEmpty(bigText) ? bigText : text;
        builder.mediaSessionToken = MediaSessionCompat.Token.fromToken(bundle.getParcelable("android.mediaSession"));
        builder.pausedAt = bundle.getLong("com.google.android.wearable.chrono.PAUSED_AT", 0);
        builder.when = notification.when;
        // showWhen defaults to true when the extra is absent; the chronometer flags default to
        // false.
        builder.showWhen = bundle.getBoolean("android.showWhen", true);
        builder.showChronometer = bundle.getBoolean("android.showChronometer", false);
        builder.chronometerCountDown = bundle.getBoolean("android.chronometerCountDown", false);
        builder.textLines = bundle.getCharSequenceArray("android.textLines");
        builder.subText = bundle.getCharSequence("android.subText");
        builder.contentView = notification.contentView;
        builder.contentIntentAvailableOffline = extender.getContentIntentAvailableOffline();
        builder.displayIntent = extender.getDisplayIntent();
        builder.hintShowBackgroundOnly = extender.getHintShowBackgroundOnly();
        builder.bridgeTag = extender.getBridgeTag();
        builder.gravity = extender.getGravity();
        builder.hintScreenTimeout = extender.getHintScreenTimeout();
        builder.bigPicAmbient = extender.getHintAmbientBigPicture();
        builder.contentIntentLaunchesActivity = extender.getHintContentIntentLaunchesActivity();
        builder.hintHideIcon = extender.getHintHideIcon();
        builder.hintAvoidBackgroundClipping = extender.getHintAvoidBackgroundClipping();
        builder.contentActionIndex = extender.getContentAction();
        builder.startScrollBottom = extender.getStartScrollBottom();
        // A null actions array gives zero iterations; each action is read through
        // NotificationCompat.getAction by index.
        for (int i = 0; i < (notification.actions != null ? notification.actions.length : 0); i++) {
            builder.addAction(NotificationCompat.getAction(notification, i));
        }
        // Wearable-extender actions are added separately from the notification's own actions.
        Iterator wearableActions = extender.getActions().iterator();
        while (wearableActions.hasNext()) {
            builder.addWearableAction((NotificationCompat.Action) wearableActions.next());
        }
        // Messages, conversation title and display name are set only when a messaging style is
        // found; hasMessagingStyle is also stored in the backing data.
        NotificationCompat.MessagingStyle messagingStyle = AndroidNotificationApi.extractStyleFromNotif(notification);
        boolean hasMessagingStyle = messagingStyle != null;
        if (hasMessagingStyle) {
            // Messages are copied into a new list before being handed to the builder.
            ArrayList messages = new ArrayList();
            messages.addAll(messagingStyle.getMessages());
            builder.setMessages(messages);
            builder.conversationTitle = messagingStyle.getConversationTitle();
            builder.displayName = messagingStyle.getUserDisplayName();
            // Counts messaging notifications that have messages but no user display name; the
            // builder is not changed.
            if (messagingStyle.getUserDisplayName() == null && !messagingStyle.getMessages().isEmpty()) {
                CwEventLogger.getInstance(this.context).incrementCounter(CommonCounter.NOTIFICATION_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME);
            }
        }
        // Raw values kept alongside the adapted fields, including the extracted text (null unless
        // extraction ran) and the extender's size and scroll settings.
        builder.backingData = new BackingNotificationData(notification.flags, NotificationCompat.getLocalOnly(notification), bundle, notification.vibrate, notification.defaults, NotificationUtils.getNotificationColor(notification), hasMessagingStyle, extractedText, notification.sound != null, extender.getCustomSizePreset(), extender.getCustomContentHeight(), extender.getStartScrollBottom());
    }
}
