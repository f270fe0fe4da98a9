/*
 * Holds one notification stream item as an immutable value and moves it between processes as a
 * Parcelable. Instances are made only through Builder: newBuilder supplies defaults, callers set
 * fields, and build() fills derived fields before the generated autoBuild runs. The same path is
 * used by the parcel CREATOR and by withChangeLog. writeToParcel and CREATOR walk the fields in
 * one fixed order, and both end with a keyed Bundle of extra metadata. Read-only helpers derive
 * views from the stored fields: hidden status, group id, clear-all dismissal, an accessibility
 * event, and a debug string that shows notification text only when debugging allows it.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.android.clockwork.common.emulator.EmulatorUtil;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import javax.inject.Provider;

import com.google.common.collect.ImmutableList;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.os.UserHandle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;

import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.WcsNotificationItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.WcsNotificationMessageImageProvider;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndentingPrinter;
import unnamed.LogUtil;
import unnamed.StateDumpable;
import unnamed.UserBuildCheck;
import unnamed.NotificationParcels;

/**
 * The generated AutoValue subclass stores the properties. Every instance passes through
 * Builder.build(), so items made by the CREATOR or by withChangeLog also get its normalization: a
 * fresh creation time, a default filtering data, and a checked content action index.
 */
@AutoValue
public abstract class StreamItemData implements Parcelable, StateDumpable {
    /**
     * Log tag used when the trailing extras bundle of a parcel cannot be read.
     */
    private static final String TAG = "StreamItemData";
    /**
     * Shared default for both the sort key and the local package name in newBuilder. build()
     * copies the local package name into an unset original package name, so that field ends with
     * this default too.
     */
    static final String DEFAULT_SORT_KEY = "";
    /**
     * Sentinel for unset notification flags. It is also the fallback when the trailing parcel
     * bundle has no flags entry, so a missing entry and an unset builder look the same.
     */
    public static final int NO_FLAG_SET = -1;
    /**
     * Default progress from newBuilder when the item shows no progress value.
     */
    public static final float PROGRESS_UNUSED = -1f;
    /**
     * Default color from newBuilder.
     */
    private static final int NO_COLOR_SET = 0;
    /**
     * This key and the keys that follow name entries in the trailing extras bundle. writeToParcel
     * and CREATOR must use the same key and the same value type for each entry; otherwise the
     * reader gets the type's default instead of the value.
     */
    private static final String BRIDGED_CONTENT_INTENT_ID = "bridged_content_intent_id";
    private static final String EXTRAS_USER_ID = "user_id";
    /**
     * Sentinel for an unset user id. The reader passes the same -1 as the fallback for a missing
     * bundle entry.
     */
    private static final int NO_USER_ID_SET = -1;
    private static final String IS_EMERGENCY = "is_emergency";
    private static final String IS_FROM_MCU = "is_from_mcu";
    private static final String HAS_PRESENTED = "has_presented";
    private static final String IS_GROUP_CONVERSATION_EXTRAS = "is_group_conversation";
    private static final String SUPPLEMENTAL_BRIDGED_NOTIFICATION_DATA_EXTRAS =
            "supplemental_bridged_notification_data";
    private static final String NOTIFICATION_FLAGS = "notification_flags";
    private static final String NOTIFICATION_GROUP = "notification_group";
    private static final String NOTIFICATION_SUMMARY_TEXT = "notification_summary_text_v2";
    private static final String MESSAGE_STYLE_USER_EXTRAS = "message_style_user";
    private static final String HAPTIC_EXTRAS_PACKAGE = "haptic_package";
    private static final String HAPTIC_EXTRAS_RES_ID = "haptic_resource";
    private static final String FULL_SCREEN_PENDING_INTENT = "full_screen_pending_intent";
    private static final String GROUP_ALERT_BEHAVIOR = "group_alert_behavior";
    private static final String ALERT_SHOULD_VIBRATE = "should_vibrate";
    private static final String ALERT_HAS_SOUND = "has_sound";
    private static final String WORK_PROFILE = "work_profile";
    private static final String STREAM_ID_HASH_CODE_EXTRA = "stream_id_hash_code";
    /**
     * Log tag checked at VERBOSE level. On non-user builds, enabling it lets toString print full
     * notification text.
     */
    private static final String LOG_NOTIFICATION_CONTENT_TAG = "StreamLogContent";
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong data. Fields
     * come in through a newBuilder() builder, so anything the parcel lacks keeps the newBuilder
     * defaults.
     */
    public static final Creator<StreamItemData> CREATOR =
            new Creator<StreamItemData>() {
                @Override
                public StreamItemData createFromParcel(Parcel in) {
                    // Starting from newBuilder means fields absent from the parcel layout keep
                    // their defaults. Full sync stays false and last ongoing time stays 0 unless
                    // build() restamps it.
                    Builder builder = newBuilder();
                    // Both reasons travel as the int from getOrdinal(), and from() maps them back.
                    // The int mapping must stay stable for both sides to agree.
                    builder.setHiddenReason(HiddenReason.from(in.readInt()));
                    builder.setFilteredReason(FilterReason.from(in.readInt()));
                    builder.setForCollectedNotification(NotificationParcels.readBoolean(in));
                    builder.setForSideChannelNotification(NotificationParcels.readBoolean(in));
                    builder.setRemoteNodeId(in.readString());
                    // The package names, sort key, filtering data and people list must be present.
                    // A null here throws NullPointerException, so the whole parcel read fails
                    // instead of producing a partial item.
                    builder.setOriginalPackageName(Preconditions.checkNotNull(in.readString()));
                    builder.setLocalPackageName(Preconditions.checkNotNull(in.readString()));
                    builder.setTag(in.readString());
                    builder.setAppName(in.readString());
                    builder.setPostTime(in.readLong());
                    builder.setOriginalPostTime(in.readLong());
                    builder.setLastDiffedTime(in.readLong());
                    builder.setLastPostedAsInterruptiveTime(in.readLong());
                    builder.setMatchesInterruptionFilter(NotificationParcels.readBoolean(in));
                    builder.setLocal(NotificationParcels.readBoolean(in));
                    builder.setUser((UserHandle) in.readParcelable(UserHandle.class.getClassLoader()));
                    builder.setVibrationPattern(in.createLongArray());
                    builder.setDeleteIntent(PendingIntent.readPendingIntentOrNullFromParcel(in));
                    builder.setAutoCancel(NotificationParcels.readBoolean(in));
                    builder.setContentIntentNearbyNodeRequired(in.readString());
                    builder.setAnnounceFromPushdown(NotificationParcels.readBoolean(in));
                    builder.setInterruptive(NotificationParcels.readBoolean(in));
                    builder.setOngoing(NotificationParcels.readBoolean(in));
                    builder.setRemoteStreamItemId(
                            in.readParcelable(RemoteStreamItemId.class.getClassLoader()));
                    builder.setMediaStyle(NotificationParcels.readBoolean(in));
                    // build() supplies a default filtering data when none was set, so a parcel
                    // written from a built item normally carries one here.
                    builder.setFilteringData(Preconditions.checkNotNull(
                            in.readParcelable(FilteringData.class.getClassLoader())));
                    builder.setChannel(in.readParcelable(CwChannel.class.getClassLoader()));
                    builder.setNotClearable(NotificationParcels.readBoolean(in));
                    builder.setDismissable(NotificationParcels.readBoolean(in));
                    builder.setLocalOnly(NotificationParcels.readBoolean(in));
                    builder.setColor(in.readInt());
                    // This value does not survive: build() at the end overwrites the creation time
                    // with the receiving side's SystemClock.elapsedRealtime(). getAgeMs therefore
                    // counts from when this copy was read.
                    builder.setCreationTimeMs(in.readLong());
                    builder.setAncs(NotificationParcels.readBoolean(in));

                    builder.setAccessibilityEventPrototype(
                            in.readParcelable(AccessibilityEvent.class.getClassLoader()));
                    // The writer stores the parcelable loader returned by
                    // WcsNotificationItemImageLoader.from(), so this cast matches what was
                    // written.
                    builder.setImageProvider(
                            (StreamItemImageLoader) in.readParcelable(WcsNotificationItemImageLoader.class.getClassLoader()));
                    builder.setIsMediaNotification(NotificationParcels.readBoolean(in));
                    // Appends to the builder's list builder. Because the builder is fresh, the
                    // result is exactly the parcel's list.
                    builder.addWearableActions(NotificationParcels.readMessages(in));
                    builder.setTitle(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setTickerText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setBigTitle(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setBigText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setContentText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setMediaSessionToken(
                            in.readParcelable(MediaSessionCompat.Token.class.getClassLoader()));
                    builder.addActions(NotificationParcels.readMessages(in));
                    builder.setPausedAt(in.readLong());
                    builder.setWhen(in.readLong());
                    builder.setShowWhen(NotificationParcels.readBoolean(in));
                    builder.setShowChronometer(NotificationParcels.readBoolean(in));
                    builder.setChronometerCountDown(NotificationParcels.readBoolean(in));
                    builder.setTextLines(NotificationParcels.readCharSequenceList(in));
                    builder.setSubText(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setContentActionIndex(in.readInt());
                    builder.setStartScrollBottom(NotificationParcels.readBoolean(in));
                    // Uses this code's class loader so that app-defined Parcelables inside the
                    // display bundle can be unmarshalled.
                    builder.setCustomDisplayBundle(in.readBundle(getClass().getClassLoader()));
                    builder.setDisplayName(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setConversationTitle(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
                    builder.setMessages(NotificationParcels.readMessagesFromBundles(in));
                    builder.setPendingMessages(NotificationParcels.readMessagesFromBundles(in));
                    // The object read here is the hash-code based provider that writeToParcel
                    // built, not the provider the sender held.
                    builder.setMessageImageProvider(
                            (MessageImageProvider) in.readParcelable(
                                    WcsNotificationMessageImageProvider.class.getClassLoader()));
                    builder.setIsContentIntentAvailableOffline(NotificationParcels.readBoolean(in));
                    builder.setContentIntent(PendingIntent.readPendingIntentOrNullFromParcel(in));
                    builder.setBridgedContentIntent(PendingIntent.readPendingIntentOrNullFromParcel(in));
                    builder.setPriority(in.readInt());
                    builder.setOnlyAlertOnce(NotificationParcels.readBoolean(in));
                    builder.setBridgeTag(in.readString());
                    builder.setGroupKey(in.readString());
                    builder.setHasGroupSummary(NotificationParcels.readBoolean(in));
                    // newBuilder defaults the sort key to the empty string, so a parcel from a
                    // built item carries a non-null key.
                    builder.setSortKey(Preconditions.checkNotNull(in.readString()));
                    builder.setCategory(in.readString());
                    builder.setPeople(Preconditions.checkNotNull(in.createStringArrayList()));
                    builder.setProgress(in.readFloat());
                    builder.setIsIndeterminateProgress(NotificationParcels.readBoolean(in));
                    builder.setDoesContentIntentLaunchActivity(NotificationParcels.readBoolean(in));
                    builder.setBackingNotificationData(
                            in.readParcelable(BackingNotificationData.class.getClassLoader()));
                    builder.setLaunchOnWake(NotificationParcels.readBoolean(in));
                    builder.setOngoingActivityStyle(NotificationParcels.readBoolean(in));

                    // The trailing bundle carries keyed metadata. A RuntimeException while reading
                    // or unpacking it is logged and swallowed. Setters that already ran keep their
                    // values, and the rest keep the newBuilder defaults. A null bundle leaves
                    // every one of these fields at its default.
                    try {
                        Bundle bundle = in.readBundle();
                        if (bundle != null) {
                            builder.setEmergency(bundle.getBoolean(IS_EMERGENCY));
                            builder.setFromMcu(bundle.getBoolean(IS_FROM_MCU));
                            builder.setHasPresented(bundle.getBoolean(HAS_PRESENTED));
                            builder.setGroupConversation(bundle.getBoolean(IS_GROUP_CONVERSATION_EXTRAS));
                            builder.setSupplementalData(bundle.getBundle(SUPPLEMENTAL_BRIDGED_NOTIFICATION_DATA_EXTRAS));
                            // The -1 fallbacks equal NO_FLAG_SET and NO_USER_ID_SET, so a missing
                            // entry yields the same sentinel as an unset builder.
                            builder.setFlags(bundle.getInt(NOTIFICATION_FLAGS, -1));
                            builder.setUserId(bundle.getInt(EXTRAS_USER_ID, -1));
                            builder.setGroup(bundle.getString(NOTIFICATION_GROUP));
                            builder.setSummaryText(bundle.getCharSequence(NOTIFICATION_SUMMARY_TEXT));

                            // Missing boolean entries read as false, missing ints as 0 and missing
                            // strings as null. These match the newBuilder defaults for these
                            // fields, so a writer that skipped an entry leaves the field
                            // unchanged.
                            builder.setShouldVibrate(bundle.getBoolean(ALERT_SHOULD_VIBRATE));
                            builder.setHasSound(bundle.getBoolean(ALERT_HAS_SOUND));
                            builder.setHapticResourcePackage(bundle.getString(HAPTIC_EXTRAS_PACKAGE));
                            builder.setHapticResourceId(bundle.getInt(HAPTIC_EXTRAS_RES_ID));

                            builder.setGroupAlertBehavior(bundle.getInt(GROUP_ALERT_BEHAVIOR));
                            builder.setFullScreenIntent(bundle.getParcelable(FULL_SCREEN_PENDING_INTENT));
                            builder.setWorkProfile(bundle.getBoolean(WORK_PROFILE));
                            builder.setBridgedContentIntentId(bundle.getString(BRIDGED_CONTENT_INTENT_ID));

                            // The writer nests the user as a Person bundle only when one exists.
                            // The null check leaves the field unset when that entry is absent.
                            Bundle messageStyleUserBundle = bundle.getBundle(MESSAGE_STYLE_USER_EXTRAS);
                            if (messageStyleUserBundle != null) {
                                builder.setMessageStyleUser(
                                        Person.fromBundle(messageStyleUserBundle));
                            }

                            builder.setStreamIdHashCode(bundle.getInt(STREAM_ID_HASH_CODE_EXTRA));
                        }
                    } catch (RuntimeException e) {
                        LogUtil.errorWithThrowable(TAG, e, "Failed to read bundle");
                    }

                    // build() now applies its rules to the read values: package fallback, fresh
                    // creation time, original post time, last ongoing time, filtering data
                    // default, content action index check and pre-R big title copy.
                    return builder.build();
                }

                @Override
                public StreamItemData[] newArray(int size) {
                    return new StreamItemData[size];
                }
            };

    /**
     * Same defaults as newBuilder, with only the collected-notification flag switched on.
     */
    public static Builder newForCollectedNotification() {
        Builder builder = newBuilder();
        builder.setForCollectedNotification(true);
        return builder;
    }

    public abstract Builder toBuilder();

    /**
     * One clock read feeds both post time and last diffed time, so they start equal. For example,
     * a clock value of 1_000 gives both 1_000. The original package name, original post time and
     * filtering data are left unset on purpose, because build() derives them.
     */
    public static Builder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        return new AutoValue_StreamItemData$Builder()
                .setFullSync(false)
                .setPostTime(currentTimeMillis)
                .setLastDiffedTime(currentTimeMillis)
                .setHiddenReason(HiddenReason.NOT_HIDDEN)
                .setFilteredReason(FilterReason.NOT_FILTERED)
                .setLocal(true)
                .setDismissable(true)
                .setMediaStyle(false)
                .setOngoing(false)
                .setForCollectedNotification(false)
                .setForSideChannelNotification(false)
                .setAncs(false)
                .setAutoCancel(false)
                .setLastPostedAsInterruptiveTime(0)
                .setLastOngoingTime(0)
                .setMatchesInterruptionFilter(false)
                .setAnnounceFromPushdown(false)
                .setNotClearable(false)
                .setInterruptive(false)
                .setShouldVibrate(false)
                .setHasSound(false)
                .setLocalOnly(false)
                .setLocalPackageName(DEFAULT_SORT_KEY)
                .setFlags(NO_FLAG_SET)
                .setUserId(NO_USER_ID_SET)
                .setGroup(null)
                .setSummaryText(null)
                .setColor(NO_COLOR_SET)
                .setImageProvider(StreamItemImageLoader.NO_IMAGES)
                .setContentActionIndex(-1)
                .setSortKey(DEFAULT_SORT_KEY)
                .setMessages(ImmutableList.of())
                .setMessageImageProvider(MessageImageProvider.NO_IMAGES)
                .setPendingMessages(ImmutableList.of())
                .setTextLines(ImmutableList.of())
                .setPeople(ImmutableList.of())
                .setIsMediaNotification(false)
                .setPausedAt(0)
                .setWhen(0)
                .setShowWhen(false)
                .setShowChronometer(false)
                .setChronometerCountDown(false)
                .setStartScrollBottom(false)
                .setIsContentIntentAvailableOffline(false)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOnlyAlertOnce(false)
                .setHasGroupSummary(false)
                .setProgress(PROGRESS_UNUSED)
                .setIsIndeterminateProgress(false)
                .setDoesContentIntentLaunchActivity(false)
                .setLaunchOnWake(false)
                .setOngoingActivityStyle(false)
                .setFromMcu(false)
                .setHasPresented(false)
                .setGroupConversation(false)
                .setSupplementalData(null)
                .setHapticResourcePackage(null)
                .setHapticResourceId(0)
                .setGroupAlertBehavior(0)
                .setWorkProfile(false)
                .setEmergency(false)
                .setStreamIdHashCode(0);
    }

    /**
     * Not part of the parcel layout. It is attached with withChangeLog or through the builder.
     */
    public abstract StreamItemChangeLog getChangeLog();

    public abstract HiddenReason getHiddenReason();

    /**
     * A filter reason shows up as hidden only when the item is not hidden for some other reason.
     * For example, filtered with NOT_HIDDEN returns FILTERED, while filtered with another hidden
     * reason keeps that reason.
     */
    public HiddenReason getHiddenStatus() {
        if (getFilteredReason() != FilterReason.NOT_FILTERED && getHiddenReason() == HiddenReason.NOT_HIDDEN) {
            return HiddenReason.FILTERED;
        } else {
            return getHiddenReason();
        }
    }

    public abstract FilterReason getFilteredReason();

    public abstract boolean isForCollectedNotification();

    @Deprecated
    public abstract boolean isForSideChannelNotification();

    public abstract String getRemoteNodeId();

    public abstract String getOriginalPackageName();

    public abstract String getLocalPackageName();

    @Nullable
    public abstract String getTag();

    public abstract String getAppName();

    public abstract long getPostTime();

    public abstract long getOriginalPostTime();

    public abstract long getLastDiffedTime();

    public abstract long getLastPostedAsInterruptiveTime();

    public abstract boolean getMatchesInterruptionFilter();

    public abstract boolean isLocal();

    /**
     * newBuilder sets this to false, and the parcel does not carry it, so an unparcelled item
     * always reports false.
     */
    public abstract boolean isFullSync();

    @Deprecated
    @Nullable
    public abstract UserHandle getUser();

    public abstract long[] getVibrationPattern();

    public abstract PendingIntent getDeleteIntent();

    public abstract boolean isAutoCancel();

    @Nullable
    public abstract String getContentIntentNearbyNodeRequired();

    public abstract boolean isAnnounceFromPushdown();

    @Deprecated
    public abstract boolean isInterruptive();

    public abstract boolean isOngoing();

    @Nullable
    public abstract RemoteStreamItemId getRemoteStreamItemId();

    public abstract boolean isMediaStyle();

    public abstract FilteringData getFilteringData();

    public abstract boolean isNotClearable();

    public abstract boolean isDismissable();

    public abstract boolean isLocalOnly();

    public abstract int getColor();

    /**
     * Stamped by build() from SystemClock.elapsedRealtime(), so it measures time since boot, not
     * wall-clock time.
     */
    public abstract long getCreationTimeMs();

    /**
     * Time since this instance was built. For example, a creation time of 10_000 and an
     * elapsedRealtime of 15_000 give 5_000. Because withChangeLog and parcel reads rebuild the
     * item, the age restarts for each copy.
     */
    public long getAgeMs() {
        return SystemClock.elapsedRealtime() - getCreationTimeMs();
    }

    public abstract boolean isAncs();

    public abstract StreamItemImageLoader getImageProvider();

    @Nullable
    public abstract AccessibilityEvent getAccessibilityEventPrototype();

    public abstract boolean getIsMediaNotification();

    /**
     * Separate from getActions(). build() checks the content action index against this list first.
     */
    public abstract ImmutableList<NotificationCompat.Action> getWearableActions();

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public NotificationCompat.Action getWearableAction(int index) {
        return getWearableActions().get(index);
    }

    public int getWearableActionsCount() {
        return getWearableActions().size();
    }

    @Nullable
    public abstract CharSequence getTitle();

    /**
     * Falls back to the plain title only when no big title is set. Before Android R, build()
     * copies the title into an empty big title anyway.
     */
    public CharSequence getTitlePreferBig() {
        return getBigTitle() == null ? getTitle() : getBigTitle();
    }

    @Nullable
    public abstract CharSequence getTickerText();

    @Nullable
    public abstract CharSequence getBigTitle();

    @Nullable
    public abstract CharSequence getBigText();

    @Nullable
    public abstract CharSequence getContentText();

    /**
     * Same preference as the title: the big text wins whenever it is non-null, even if it is
     * empty.
     */
    public CharSequence getNotificationContentTextPreferBig() {
        return getBigText() == null ? getContentText() : getBigText();
    }

    @Nullable
    public abstract MediaSessionCompat.Token getMediaSessionToken();

    public abstract ImmutableList<NotificationCompat.Action> getActions();

    public NotificationCompat.Action getAction(int index) {
        return getActions().get(index);
    }

    public int getActionCount() {
        return getActions().size();
    }

    public abstract long getPausedAt();

    public abstract long getWhen();

    public abstract boolean getShowWhen();

    public abstract boolean getShowChronometer();

    public abstract boolean getChronometerCountDown();

    public abstract ImmutableList<CharSequence> getTextLines();

    @Nullable
    public abstract CharSequence getSubText();

    /**
     * -1 is used to mean this was not set.
     */
    public abstract int getContentActionIndex();

    /**
     * Same value as getDoesContentIntentLaunchActivity, exposed under a predicate-style name.
     */
    public boolean doesContentIntentLaunchActivity() {
        return getDoesContentIntentLaunchActivity();
    }

    public abstract boolean getStartScrollBottom();

    @Nullable
    public abstract Bundle getCustomDisplayBundle();

    @Nullable
    public abstract String getGroupKey();

    public abstract boolean getHasGroupSummary();

    public abstract String getSortKey();

    @Nullable
    public abstract String getCategory();

    public abstract ImmutableList<String> getPeople();

    /**
     * PROGRESS_UNUSED (-1) unless a progress value was set.
     */
    public abstract float getProgress();

    public abstract boolean getIsIndeterminateProgress();

    public abstract boolean getDoesContentIntentLaunchActivity();

    @Nullable
    public abstract BackingNotificationData getBackingNotificationData();

    public abstract boolean getLaunchOnWake();

    public abstract boolean isOngoingActivityStyle();

    /**
     * The default filtering data from build() sets a null dismissal id, so this returns null
     * unless a caller supplied filtering data that has an id.
     */
    public String getDismissalId() {
        FilteringData filteringData = getFilteringData();
        return filteringData == null ? null : filteringData.getDismissalId();
    }

    public abstract boolean isEmergency();

    public abstract boolean isFromMcu();

    /**
     * Returns true if this notification is the summary for its group.
     */
    public boolean isGroupSummary() {
        return getHasGroupSummary();
    }

    public abstract boolean isGroupConversation();

    /**
     * Pairs the local package name with the group key, so items from different packages with the
     * same key get different ids. Without a group key there is no group and the result is null.
     */
    @Nullable
    public StreamItemGroupId getGroupId() {
        String groupKey = getGroupKey();
        if (groupKey == null) {
            return null;
        }
        return new StreamItemGroupId(getLocalPackageName(), groupKey);
    }

    /**
     * Answers true if the item was posted by the Google app package.
     */
    public boolean isNowStreamItem() {
        // Checks the local package name, not the original one.
        return "com.google.android.googlequicksearchbox".equals(getLocalPackageName());
    }

    /**
     * Returns true iff this notification can be dismissed by a global "clear all" action.
     */
    public boolean isDismissableByClearAll() {
        // With the newBuilder defaults (not ongoing, not "not clearable", dismissable), a new item
        // can be cleared by clear all. Setting ongoing alone, for example, makes this false.
        return !isOngoing() && !isNotClearable() && isDismissable();
    }

    public abstract PendingIntent getContentIntent();

    public boolean isContentIntentAvailableOffline() {
        return getIsContentIntentAvailableOffline();
    }

    public abstract boolean getIsContentIntentAvailableOffline();

    @Nullable
    public abstract PendingIntent getBridgedContentIntent();

    public abstract int getPriority();

    public abstract boolean getOnlyAlertOnce();

    @Nullable
    public abstract String getBridgeTag();

    public abstract PendingIntent getFullScreenIntent();

    @Nullable
    public abstract Bundle getSupplementalData();

    @Nullable
    public abstract CwChannel getChannel();

    /**
     * A null change returns this same instance. Otherwise the copy goes through build() again,
     * which restamps the creation time and, for ongoing items, the last ongoing time.
     */
    public StreamItemData withChangeLog(@Nullable StreamItemChangeLog change) {
        if (change == null) {
            return this;
        }
        return toBuilder().setChangeLog(change).build();
    }

    public abstract String getGroup();

    public abstract int getFlags();

    /**
     * NO_USER_ID_SET (-1) unless set; it travels only in the trailing parcel bundle.
     */
    public abstract int getUserId();

    public abstract String getHapticResourcePackage();

    public abstract int getHapticResourceId();

    public abstract CharSequence getDisplayName();

    public abstract CharSequence getConversationTitle();

    public abstract CharSequence getSummaryText();

    public abstract boolean isWorkProfile();

    public abstract boolean getHasPresented();

    /**
     * Carried only in the trailing parcel bundle; it defaults to 0.
     */
    public abstract int getStreamIdHashCode();

    public abstract String getBridgedContentIntentId();

    public abstract Person getMessageStyleUser();

    /**
     * Wall-clock time that build() stamps whenever the item is ongoing. It is not in the parcel
     * layout, so a read copy gets 0, or the read time if it is ongoing.
     */
    public abstract long getLastOngoingTime();

    public abstract ImmutableList<NotificationCompat.MessagingStyle.Message> getMessages();

    public boolean hasMessages() {
        return !getMessages().isEmpty();
    }

    public abstract MessageImageProvider getMessageImageProvider();

    public abstract ImmutableList<NotificationCompat.MessagingStyle.Message> getPendingMessages();

    public abstract int getGroupAlertBehavior();

    public abstract boolean getShouldVibrate();

    public abstract boolean getHasSound();

    /**
     * Returns a copy made by AccessibilityEvent.obtain, so the caller can change or recycle it
     * without touching the stored prototype. Without a prototype, an event is built from the
     * item's fields.
     */
    public AccessibilityEvent getAccessibilityEvent(Context context) {
        AccessibilityEvent accessibilityEventPrototype = getAccessibilityEventPrototype();
        return accessibilityEventPrototype != null
                ? AccessibilityEvent.obtain(accessibilityEventPrototype)
                : synthesizeAccessibilityEvent(context);
    }

    /**
     * The synthesized event reports the original package, not the local one, and carries a rebuilt
     * Notification as parcelable data. The ticker text is added only when it is non-empty.
     */
    private AccessibilityEvent synthesizeAccessibilityEvent(Context context) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName(getOriginalPackageName());
        event.setClassName(Notification.class.getName());
        event.setParcelableData(createNotificationForAccessibilityEvent(context));
        CharSequence tickerText = getTickerText();
        if (!TextUtils.isEmpty(tickerText)) {
            event.getText().add(tickerText);
        }
        return event;
    }

    /**
     * Puts the big title and the count-down flag under the platform Notification extras keys, so
     * readers of the rebuilt notification find them where framework notifications keep them.
     */
    private Bundle createExtrasBundleForAccessibilityEvent() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("android.title.big", getBigTitle());
        bundle.putBoolean("android.chronometerCountDown", getChronometerCountDown());
        return bundle;
    }

    /**
     * Copies the content action index and each wearable action, in order.
     */
    private NotificationCompat.WearableExtender createWearableExtenderForAccessibilityEvent() {
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
        wearableExtender.setContentAction(getContentActionIndex());
        for (int i = 0; i < getWearableActionsCount(); i++) {
            NotificationCompat.Action wearableAction = getWearableAction(i);
            wearableExtender.addAction(wearableAction);
        }
        return wearableExtender;
    }

    /**
     * Builds a platform Notification used as accessibility parcelable data. The wearable actions
     * reach it through the wearable extender, which writes them into the wearable extensions
     * bundle.
     */
    public Notification createNotificationForAccessibilityEvent(Context context) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setContentTitle(getTitle());
        notificationBuilder.setContentText(getContentText());
        notificationBuilder.setWhen(getWhen());
        // The builder's setter applies the same length limit as its other text setters.
        notificationBuilder.setSubText(getSubText());
        notificationBuilder.setUsesChronometer(getShowChronometer());
        // setExtras replaces the builder's extras bundle. It has to come before the extender call
        // below, which adds the wearable extensions into that same bundle; calling it later would
        // drop them.
        notificationBuilder.setExtras(createExtrasBundleForAccessibilityEvent());
        ImmutableList<CharSequence> textLines = getTextLines();
        // The inbox style is attached only when text lines exist. Null lines are skipped, so the
        // style can have fewer lines than getTextLines().
        if (!textLines.isEmpty()) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            int size = textLines.size();
            for (int i = 0; i < size; i++) {
                CharSequence line = textLines.get(i);
                if (line != null) {
                    inboxStyle.addLine(line);
                }
            }
            notificationBuilder.setStyle(inboxStyle);
        }
        for (int i = 0; i < getActionCount(); i++) {
            notificationBuilder.addAction(getAction(i));
        }

        // The extender writes its actions and content action index into the notification's
        // wearable extensions bundle ("android.wearable.EXTENSIONS").
        createWearableExtenderForAccessibilityEvent().extend(notificationBuilder);
        return notificationBuilder.build();
    }

    /**
     * Writes the literal "null" for missing values, so every such field always appears in the
     * output.
     */
    private void appendNullable(MoreObjects.ToStringHelper stringHelper, String name, @Nullable Object value) {
        if (value == null) {
            stringHelper.add(name, "null");
            return;
        }
        stringHelper.add(name, value);
    }

    /**
     * Whether debug output may include the full notification text. Otherwise, only an indication
     * of presence is included.
     */
    private static boolean includeNotificationTextInDebugging() {
        // Full text is allowed on an emulator, or on a non-user build where the StreamLogContent
        // tag is loggable at VERBOSE. Every other case prints only whether each text field is
        // present.
        return EmulatorUtil.inEmulator()
                || (!UserBuildCheck.IS_USER_BUILD && Log.isLoggable(LOG_NOTIFICATION_CONTENT_TAG, Log.VERBOSE));
    }

    /**
     * Declared final and concrete, so AutoValue generates no toString of its own. The notification
     * text fields appear in full only when includeNotificationTextInDebugging allows it.
     */
    @Override
    public final String toString() {
        MoreObjects.ToStringHelper stringHelper =
                MoreObjects.toStringHelper(this)
                        .add("hidden", getHiddenStatus())
                        .add("isFullSync", isFullSync())
                        .add("localPackageName", getLocalPackageName());

        appendNullable(stringHelper, "tag", getTag());

        stringHelper
                .add("local", isLocal())
                .add("lastDiffedTime", getLastDiffedTime())
                .add("lastPostedAsInterruptiveTime", getLastPostedAsInterruptiveTime())
                .add("getLastOngoingTime", getLastOngoingTime())

                // int
                .add("priority", getPriority())
                .add("flags", getFlags());

        appendNullable(stringHelper, "group", getGroup());

        stringHelper
                .add("group", getGroup())
                .add("userId", getUserId())
                .add("groupAlertBehavior", getGroupAlertBehavior());

        // This check controls only the title and text fields. Later fields are printed the same
        // way in both modes.
        if (includeNotificationTextInDebugging()) {
            appendNullable(stringHelper, "summaryText", getSummaryText());
            appendNullable(stringHelper, "title", getTitle());
            appendNullable(stringHelper, "ticker", getTickerText());
            appendNullable(stringHelper, "bitTitle", getBigTitle());
            appendNullable(stringHelper, "subText", getSubText());
            appendNullable(stringHelper, "contentText", getContentText());
            appendNullable(stringHelper, "bigText", getBigText());
        } else {
            appendPresenceOnly(stringHelper, "summaryText", getSummaryText());
            appendPresenceOnly(stringHelper, "title", getTitle());
            appendPresenceOnly(stringHelper, "ticker", getTickerText());
            appendPresenceOnly(stringHelper, "bitTitle", getBigTitle());
            appendPresenceOnly(stringHelper, "subText", getSubText());
            appendPresenceOnly(stringHelper, "contentText", getContentText());
            appendPresenceOnly(stringHelper, "bigText", getBigText());
        }

        // The image loader is shown only as presence flags and a key count, never as image data.
        stringHelper.add("hasBigPicture", getImageProvider().hasBigPicture());
        stringHelper.add("hasLargeIcon", getImageProvider().hasLargeIcon());
        stringHelper.add("hasAppIcon", getImageProvider().hasAppIcon());
        // The supplemental key count is added only when the loader returns a key collection.
        if (getImageProvider().getSupplementalBitmapKeys() != null) {
            stringHelper.add("supplementalBitmapKeysSize",
                    getImageProvider().getSupplementalBitmapKeys().size());
        }
        stringHelper
                .add("contentActionIndex", getContentActionIndex())
                .add("doesContentIntentLaunchActivity", getDoesContentIntentLaunchActivity())
                .add("startScrollBottom", getStartScrollBottom())
                .add("textLinesSize", getTextLines().size())
                .add("wearableActionsCount", getWearableActionsCount())
                .add("actionsCount", getActionCount());
        // Intents, the intent id and conversation names are always printed as presence flags,
        // whatever the debug mode.
        appendPresenceOnly(stringHelper, "bridgedContentIntent", getBridgedContentIntent());

        appendPresenceOnly(stringHelper, "bridgedContentIntentId", getBridgedContentIntentId());

        appendPresenceOnly(stringHelper, "displayName", getDisplayName());
        appendPresenceOnly(stringHelper, "conversationTitle", getConversationTitle());

        stringHelper.add("messagesSize", getMessages().size());


        stringHelper
                .add("localOnly", isLocalOnly())
                .add("shouldVibrate", getShouldVibrate());
        appendNullable(stringHelper, "vibrationPattern", getVibrationPattern());
        stringHelper.add("hasSound", getHasSound());

        stringHelper
                .add("isAutoCancel", isAutoCancel())
                .add("isOngoing", isOngoing())
                .add("fullScreenIntent", getFullScreenIntent());
        appendNullable(stringHelper, "remoteStreamItemId", getRemoteStreamItemId());

        stringHelper
                .add("isMediaStyle", isMediaStyle());
        appendNullable(stringHelper, "getChannel", getChannel());
        stringHelper
                .add("isNotClearable", isNotClearable())
                .add("isDismissable", isDismissable())
                .add("color", getColor())
                .add("creationTimeMs", getCreationTimeMs())
                .add("isMediaNotification", getIsMediaNotification())
                .add("onlyAlertOnce", getOnlyAlertOnce())
                .add("originalPostTime", getOriginalPostTime())
                .add("postTime", getPostTime())
                .add("originalPackageName", getOriginalPackageName());
        appendNullable(stringHelper, "groupKey", getGroupKey());
        stringHelper
                .add("hasGroupSummary", getHasGroupSummary());

        appendNullable(stringHelper, "sortKey", getSortKey());
        appendNullable(stringHelper, "peopleSize", getPeople().size());

        appendNullable(stringHelper, "category", getCategory());
        appendNullable(stringHelper, "remoteNodeId", getRemoteNodeId());
        stringHelper.add("isOngoingActivityStyle", isOngoingActivityStyle());
        stringHelper.add("isEmergency", isEmergency());
        stringHelper.add("appName", getAppName());
        stringHelper.add("filteringData", getFilteringData());
        stringHelper.add("filterReason", getFilteredReason());
        stringHelper.add("isGroupConversation", isGroupConversation());
        stringHelper.add("bridgeTag", getBridgeTag());
        stringHelper.add("isAncs", isAncs());
        stringHelper.add("isFromMcu", isFromMcu());
        stringHelper.add("hasPresented", getHasPresented());
        stringHelper.add("isWorkProfile", isWorkProfile());
        stringHelper.add("getStreamIdHashCode", getStreamIdHashCode());
        appendNullable(stringHelper, "getDismissalId", getDismissalId());

        return stringHelper.toString();
    }

    private void appendPresenceOnly(MoreObjects.ToStringHelper stringHelper, String name, Object value) {
        stringHelper.add(name + "[present]", value != null);
    }

    /**
     * Prints the simple class name, then the toString() text and a closing brace. How much text
     * appears follows toString's own debug check.
     */
    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean includePii) {
        indentingPrinter.printf("%s {\n", getClass().getSimpleName());
        indentingPrinter.increaseIndent();
        indentingPrinter.println(toString());
        indentingPrinter.println("}");
        indentingPrinter.decreaseIndent();
    }

    /**
     * No file descriptors are flagged in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums travel as ints from getOrdinal(); CREATOR turns them back with from().
        dest.writeInt(getHiddenReason().getOrdinal());
        dest.writeInt(getFilteredReason().getOrdinal());
        NotificationParcels.writeBoolean(isForCollectedNotification(), dest);
        NotificationParcels.writeBoolean(isForSideChannelNotification(), dest);
        dest.writeString(getRemoteNodeId());
        dest.writeString(getOriginalPackageName());
        dest.writeString(getLocalPackageName());
        dest.writeString(getTag());
        dest.writeString(getAppName());
        dest.writeLong(getPostTime());
        dest.writeLong(getOriginalPostTime());
        dest.writeLong(getLastDiffedTime());
        dest.writeLong(getLastPostedAsInterruptiveTime());
        NotificationParcels.writeBoolean(getMatchesInterruptionFilter(), dest);
        NotificationParcels.writeBoolean(isLocal(), dest);
        // writeParcelable writes a null marker when there is no user, which the reader returns as
        // null.
        dest.writeParcelable(getUser(), flags);
        dest.writeLongArray(getVibrationPattern());
        PendingIntent.writePendingIntentOrNullToParcel(getDeleteIntent(), dest);
        NotificationParcels.writeBoolean(isAutoCancel(), dest);
        dest.writeString(getContentIntentNearbyNodeRequired());
        NotificationParcels.writeBoolean(isAnnounceFromPushdown(), dest);
        NotificationParcels.writeBoolean(isInterruptive(), dest);
        NotificationParcels.writeBoolean(isOngoing(), dest);
        dest.writeParcelable(getRemoteStreamItemId(), flags);
        NotificationParcels.writeBoolean(isMediaStyle(), dest);
        dest.writeParcelable(getFilteringData(), flags);
        dest.writeParcelable(getChannel(), flags);
        NotificationParcels.writeBoolean(isNotClearable(), dest);
        NotificationParcels.writeBoolean(isDismissable(), dest);
        NotificationParcels.writeBoolean(isLocalOnly(), dest);
        dest.writeInt(getColor());
        dest.writeLong(getCreationTimeMs());
        NotificationParcels.writeBoolean(isAncs(), dest);

        dest.writeParcelable(getAccessibilityEventPrototype(), flags);

        // Converts the loader into the parcelable form that CREATOR casts back to
        // StreamItemImageLoader.
        dest.writeParcelable(WcsNotificationItemImageLoader.from(getImageProvider()), flags);
        NotificationParcels.writeBoolean(getIsMediaNotification(), dest);
        NotificationParcels.writeMessageList(getWearableActions(), dest, flags);
        TextUtils.writeToParcel(getTitle(), dest, flags);
        TextUtils.writeToParcel(getTickerText(), dest, flags);
        TextUtils.writeToParcel(getBigTitle(), dest, flags);
        TextUtils.writeToParcel(getBigText(), dest, flags);
        TextUtils.writeToParcel(getContentText(), dest, flags);
        dest.writeParcelable(getMediaSessionToken(), flags);

        NotificationParcels.writeMessageList(getActions(), dest, flags);
        dest.writeLong(getPausedAt());
        dest.writeLong(getWhen());
        NotificationParcels.writeBoolean(getShowWhen(), dest);
        NotificationParcels.writeBoolean(getShowChronometer(), dest);
        NotificationParcels.writeBoolean(getChronometerCountDown(), dest);
        NotificationParcels.writeCharSequenceList(getTextLines(), dest, flags);
        TextUtils.writeToParcel(getSubText(), dest, flags);
        dest.writeInt(getContentActionIndex());
        NotificationParcels.writeBoolean(getStartScrollBottom(), dest);

        dest.writeBundle(getCustomDisplayBundle());
        TextUtils.writeToParcel(getDisplayName(), dest, flags);
        TextUtils.writeToParcel(getConversationTitle(), dest, flags);
        // Messages and pending messages go out as bundles in that order; CREATOR reads them in the
        // same order.
        NotificationParcels.writeMessagesToBundles(getMessages(), dest, flags);
        NotificationParcels.writeMessagesToBundles(getPendingMessages(), dest, flags);

        // Hash codes of the message images and person keys that have images.
        List<Integer> messageImagesHashCodes = new ArrayList<>();
        // Only hash codes cross the parcel. A message adds its data Uri's hash when the provider
        // reports an image for it, and its sender adds the key's hash when the provider has an
        // image for that person. The list is not deduplicated, so a sender with an image in three
        // messages adds the same hash three times.
        MessageImageProvider messageImageProvider = getMessageImageProvider();
        for (NotificationCompat.MessagingStyle.Message message : getMessages()) {
            Uri extra = message.getDataUri();
            if (extra != null && messageImageProvider.messageHasImage(message)) {
                messageImagesHashCodes.add(extra.hashCode());
            }
            Person sender = message.getPerson();
            String senderKey = (sender != null) ? sender.getKey() : null;
            if (sender != null && senderKey != null && messageImageProvider.personHasImage(sender)) {
                messageImagesHashCodes.add(senderKey.hashCode());
            }
        }
        // Pending messages add their hashes in the same way, after those of the posted messages.
        for (NotificationCompat.MessagingStyle.Message message : getPendingMessages()) {
            Uri extra = message.getDataUri();
            if (extra != null && messageImageProvider.messageHasImage(message)) {
                messageImagesHashCodes.add(extra.hashCode());
            }
            Person sender = message.getPerson();
            String senderKey = (sender != null) ? sender.getKey() : null;
            if (sender != null && senderKey != null && messageImageProvider.personHasImage(sender)) {
                messageImagesHashCodes.add(senderKey.hashCode());
            }
        }
        // The message-style user adds its key's hash when it has an icon and a key, without asking
        // the image provider. The same user is nested in the extras bundle further down.
        Person user = getMessageStyleUser();

        String userKey = (user != null) ? user.getKey() : null;
        if (user != null && user.getIcon() != null && userKey != null) {
            messageImagesHashCodes.add(userKey.hashCode());
        }
        // The receiver gets this hash-based provider in place of the sender's provider.
        dest.writeParcelable(new WcsNotificationMessageImageProvider(messageImagesHashCodes), flags);

        NotificationParcels.writeBoolean(getIsContentIntentAvailableOffline(), dest);
        PendingIntent.writePendingIntentOrNullToParcel(getContentIntent(), dest);
        PendingIntent.writePendingIntentOrNullToParcel(getBridgedContentIntent(), dest);
        dest.writeInt(getPriority());
        NotificationParcels.writeBoolean(getOnlyAlertOnce(), dest);
        dest.writeString(getBridgeTag());
        dest.writeString(getGroupKey());
        NotificationParcels.writeBoolean(getHasGroupSummary(), dest);
        dest.writeString(getSortKey());
        dest.writeString(getCategory());
        // The people list is never null after build() because newBuilder sets an empty list, and
        // CREATOR requires it to be present.
        dest.writeStringList(getPeople());
        dest.writeFloat(getProgress());
        NotificationParcels.writeBoolean(getIsIndeterminateProgress(), dest);
        NotificationParcels.writeBoolean(getDoesContentIntentLaunchActivity(), dest);
        dest.writeParcelable(getBackingNotificationData(), flags);
        NotificationParcels.writeBoolean(getLaunchOnWake(), dest);
        NotificationParcels.writeBoolean(isOngoingActivityStyle(), dest);

        // Metadata without a dedicated slot in the parcel goes into a trailing bundle.
        // The value type of an existing entry must not change.
        Bundle extrasBundle = new Bundle();
        extrasBundle.putBoolean(IS_FROM_MCU, isFromMcu());
        extrasBundle.putBoolean(HAS_PRESENTED, getHasPresented());
        extrasBundle.putBoolean(IS_GROUP_CONVERSATION_EXTRAS, isGroupConversation());
        extrasBundle.putInt(NOTIFICATION_FLAGS, getFlags());
        extrasBundle.putInt(EXTRAS_USER_ID, getUserId());
        extrasBundle.putString(NOTIFICATION_GROUP, getGroup());
        extrasBundle.putCharSequence(NOTIFICATION_SUMMARY_TEXT, getSummaryText());
        extrasBundle.putBoolean(IS_EMERGENCY, isEmergency());
        Bundle supplementalData = getSupplementalData();
        // Supplemental data is written only when present. On read, a missing entry yields null,
        // which equals the default.
        if (supplementalData != null) {
            extrasBundle.putBundle(SUPPLEMENTAL_BRIDGED_NOTIFICATION_DATA_EXTRAS, supplementalData);
        }

        extrasBundle.putBoolean(ALERT_SHOULD_VIBRATE, getShouldVibrate());
        extrasBundle.putBoolean(ALERT_HAS_SOUND, getHasSound());
        String hapticPackage = getHapticResourcePackage();
        // The package and resource id are written as a pair, and only when a package exists.
        // Otherwise the reader gets a null package and id 0, which are the defaults.
        if (hapticPackage != null) {
            extrasBundle.putString(HAPTIC_EXTRAS_PACKAGE, hapticPackage);
            extrasBundle.putInt(HAPTIC_EXTRAS_RES_ID, getHapticResourceId());
        }

        extrasBundle.putInt(GROUP_ALERT_BEHAVIOR, getGroupAlertBehavior());
        // The full-screen intent travels inside the bundle, not in a slot, and may be null.
        extrasBundle.putParcelable(FULL_SCREEN_PENDING_INTENT, getFullScreenIntent());
        extrasBundle.putBoolean(WORK_PROFILE, isWorkProfile());
        extrasBundle.putString(BRIDGED_CONTENT_INTENT_ID, getBridgedContentIntentId());

        // The user is written as a nested Person bundle only when present; CREATOR rebuilds it
        // with Person.fromBundle.
        if (user != null) {
            extrasBundle.putBundle(MESSAGE_STYLE_USER_EXTRAS, user.toBundle());
        }
        extrasBundle.putInt(STREAM_ID_HASH_CODE_EXTRA, getStreamIdHashCode());

        // The last item in the parcel. CREATOR reads it inside a try block, so a bad bundle loses
        // only these fields.
        dest.writeBundle(extrasBundle);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setHiddenReason(HiddenReason hiddenReason);

        public abstract Builder setFullSync(boolean fullSync);

        public abstract Builder setFilteredReason(FilterReason filterReason);

        public abstract Builder setForCollectedNotification(boolean forCollectedNotification);

        @Deprecated
        public abstract Builder setForSideChannelNotification(boolean forSideChannelNotification);


        public abstract Builder setRemoteNodeId(String remoteNodeId);

        public abstract Builder setOriginalPackageName(String originalPackageName);

        /**
         * Absent until set; build() then copies the local package name into it.
         */
        public abstract Optional<String> getOriginalPackageName();

        public abstract String getLocalPackageName();

        public abstract Builder setLocalPackageName(String localPackageName);


        public abstract Builder setTag(String tag);

        public abstract String getTag();

        public abstract Builder setAppName(String appName);

        public abstract Builder setPostTime(long postTime);

        public abstract long getPostTime();

        public abstract Builder setOriginalPostTime(long postTime);

        /**
         * Absent until set. build() treats absent and 0 the same way and uses the post time
         * instead.
         */
        public abstract Optional<Long> getOriginalPostTime();

        public abstract Builder setLastDiffedTime(long lastDiffedTime);

        public abstract Builder setLastOngoingTime(long lastOngoingTime);

        public abstract Builder setLastPostedAsInterruptiveTime(long lastPostedAsInterruptiveTime);

        public abstract Builder setMatchesInterruptionFilter(boolean matchesInterruptionFilter);

        public abstract Builder setLocal(boolean local);

        public abstract Builder setUser(UserHandle user);


        public abstract Builder setVibrationPattern(long[] vibrationPattern);

        public abstract Builder setDeleteIntent(PendingIntent deleteIntent);

        public abstract Builder setAutoCancel(boolean autoCancel);

        public abstract Builder setContentIntentNearbyNodeRequired(String phoneNearbyNodeId);

        public abstract Builder setAnnounceFromPushdown(boolean announceFromPushdown);

        public abstract Builder setInterruptive(boolean interruptive);

        public abstract Builder setOngoing(boolean ongoing);


        public abstract Builder setRemoteStreamItemId(RemoteStreamItemId remoteStreamItemId);

        public abstract Builder setMediaStyle(boolean mediaStyle);

        public abstract Builder setChannel(CwChannel channel);

        public abstract Builder setNotClearable(boolean notClearable);

        public abstract Builder setDismissable(boolean dismissable);

        public abstract Builder setLocalOnly(boolean localOnly);

        public abstract Builder setColor(int color);

        public abstract Builder setCreationTimeMs(long creationTimeMs);

        public abstract Builder setAncs(boolean ancs);

        public abstract Builder setAccessibilityEventPrototype(AccessibilityEvent accessibilityEvent);

        public abstract Builder setImageProvider(StreamItemImageLoader streamItemImageLoader);

        /**
         * Compares by identity against the NO_IMAGES sentinel, so provider.get() runs only while
         * that default is in place, and a loader the caller already set is kept. A caller who set
         * NO_IMAGES explicitly still gets it replaced.
         */
        public Builder setImageProviderIfAbsent(Provider<StreamItemImageLoader> provider) {
            if (getImageProvider() == StreamItemImageLoader.NO_IMAGES) {
                setImageProvider(provider.get());
            }
            return this;
        }

        public abstract StreamItemImageLoader getImageProvider();

        public abstract Builder setIsMediaNotification(boolean isMediaNotification);

        /**
         * Raw list builder for wearable actions. addWearableAction and addWearableActions append
         * to it, and the getter of the built item returns the list.
         */
        public abstract ImmutableList.Builder wearableActionsBuilder();

        /**
         * List builder behind addAction and addActions. Its entries are appended, never replaced.
         */
        public abstract ImmutableList.Builder actionsBuilder();

        public Builder addAction(NotificationCompat.Action action) {
            actionsBuilder().add(action);
            return this;
        }

        /**
         * Appends all given actions in order. ImmutableList.Builder rejects null elements with a
         * NullPointerException, so every action must be non-null.
         */
        public Builder addActions(List<NotificationCompat.Action> actions) {
            actionsBuilder().addAll(actions);
            return this;
        }

        public Builder addWearableAction(NotificationCompat.Action wearableAction) {
            wearableActionsBuilder().add(wearableAction);
            return this;
        }

        /**
         * Same appending rule as addActions, applied to the wearable list.
         */
        public Builder addWearableActions(List<NotificationCompat.Action> wearableActions) {
            wearableActionsBuilder().addAll(wearableActions);
            return this;
        }

        public abstract ImmutableList<NotificationCompat.Action> getWearableActions();


        public abstract Builder setTitle(CharSequence title);

        public abstract CharSequence getTitle();

        public abstract Builder setTickerText(CharSequence tickerText);

        public abstract Builder setBigTitle(CharSequence bigTitle);

        public abstract CharSequence getBigTitle();



        public abstract Builder setContentText(CharSequence contentText);

        public abstract Builder setBigText(CharSequence bigText);

        public abstract Builder setMediaSessionToken(MediaSessionCompat.Token mediaSessionToken);



        public abstract Builder setPausedAt(long pausedAt);

        public abstract Builder setWhen(long when);

        public abstract Builder setShowWhen(boolean showWhen);

        public abstract Builder setShowChronometer(boolean showChronometer);

        public abstract Builder setChronometerCountDown(boolean chronometerCountDown);

        public abstract Builder setTextLines(List<CharSequence> textLines);

        /**
         * Varargs form of setTextLines; both forms end as an ImmutableList.
         */
        public abstract Builder setTextLines(CharSequence... textLines);

        public abstract Builder setSubText(CharSequence subText);

        public abstract Builder setContentActionIndex(int contentActionIndex);

        public abstract int getContentActionIndex();

        public abstract ImmutableList<NotificationCompat.Action> getActions();

        public abstract Builder setStartScrollBottom(boolean startScrollBottom);

        public abstract Builder setCustomDisplayBundle(Bundle customDisplayBundle);

        public abstract Builder setGroupKey(String groupKey);

        public abstract String getGroupKey();

        public abstract Builder setHasGroupSummary(boolean groupSummary);

        public abstract Builder setSortKey(String sortKey);

        public abstract Builder setCategory(String category);

        public abstract Builder setPeople(List<String> people);

        /**
         * Varargs form of setPeople, matching the list overload.
         */
        public abstract Builder setPeople(String... people);

        public abstract Builder setProgress(float progress);

        public abstract Builder setIsIndeterminateProgress(boolean indeterminate);

        public abstract Builder setDoesContentIntentLaunchActivity(boolean doesContentIntentLaunchActivity);

        public abstract Builder setBackingNotificationData(
                @Nullable BackingNotificationData backingNotificationData);

        public abstract Builder setLaunchOnWake(boolean launchOnWake);

        public abstract Builder setOngoingActivityStyle(boolean ongoingStyle);

        /**
         * Also used by withChangeLog on a copy made with toBuilder.
         */
        public abstract Builder setChangeLog(StreamItemChangeLog streamItemChangeLog);

        public abstract boolean isOngoing();

        public abstract Builder setFilteringData(FilteringData filteringData);

        public abstract Optional<FilteringData> getFilteringData();

        public abstract boolean isMediaStyle();

        public abstract boolean isOngoingActivityStyle();

        public abstract Builder setIsContentIntentAvailableOffline(boolean isContentIntentAvailableOffline);

        public abstract Builder setPriority(int priority);

        public abstract Builder setOnlyAlertOnce(boolean onlyAlertOnce);

        public abstract Builder setFullScreenIntent(PendingIntent fullScreenIntent);

        public abstract Builder setBridgeTag(String bridgeTag);

        public abstract Builder setSupplementalData(Bundle extras);

        public abstract Builder setStreamIdHashCode(int hashCode);

        public abstract Builder setContentIntent(PendingIntent contentIntent);

        public abstract Builder setBridgedContentIntent(PendingIntent bridgedContentIntent);

        public abstract Builder setFromMcu(boolean fromMcu);

        public abstract Builder setHasPresented(boolean hasPresented);

        public abstract Builder setGroupConversation(boolean groupConversation);

        public abstract Builder setEmergency(boolean emergency);

        public abstract Builder setFlags(int flags);

        public abstract Builder setUserId(int userId);

        public abstract Builder setGroup(String group);

        public abstract Builder setSummaryText(CharSequence summaryText);

        public abstract Builder setShouldVibrate(boolean b);

        public abstract Builder setHasSound(boolean b);

        public abstract Builder setHapticResourcePackage(String hapticPackage);

        public abstract Builder setHapticResourceId(int hapticResId);

        public abstract Builder setDisplayName(CharSequence displayNameFromExtras);

        public abstract Builder setConversationTitle(CharSequence conversationTitle);

        public abstract Builder setMessages(List<NotificationCompat.MessagingStyle.Message> messages);

        public abstract Builder setPendingMessages(List<NotificationCompat.MessagingStyle.Message> pendingMessages);

        abstract ImmutableList<NotificationCompat.MessagingStyle.Message> getMessages();

        public abstract Builder setMessageImageProvider(MessageImageProvider messageImageProvider);

        public abstract MessageImageProvider getMessageImageProvider();

        public abstract Builder setWorkProfile(boolean workProfile);

        public abstract Builder setGroupAlertBehavior(int groupAlertBehavior);

        public abstract Builder setBridgedContentIntentId(String bridgedContentIntentId);

        public abstract Builder setMessageStyleUser(Person messageStyleUser);

        /**
         * Normalizes the builder before the generated autoBuild. The steps run in order, and the
         * filtering data default reads the original package name after its fallback is applied.
         */
        public StreamItemData build() {
            // Default the package name to the local package if not set.
            if (!getOriginalPackageName().isPresent()) {
                setOriginalPackageName(getLocalPackageName());
            }

            // Runs on every build, so copies made with toBuilder or withChangeLog get a new
            // creation time.
            setCreationTimeMs(SystemClock.elapsedRealtime());

            // If originalPostTime is not set or zero, set it to the post time.
            if (!getOriginalPostTime().isPresent() || getOriginalPostTime().get() == 0) {
                setOriginalPostTime(getPostTime());
            }

            // An ongoing item is ongoing as of now.
            if (isOngoing()) {
                setLastOngoingTime(System.currentTimeMillis());
            }

            // When the caller supplied no filtering data, a default is built from the current
            // package, tag, group key and style fields.
            if (!getFilteringData().isPresent()) {
                setFilteringData(newDefaultFilteringData());
            }

            // When the wearable list is non-empty, the index is checked only against it. For
            // example, with 2 wearable actions, index 2 or -3 becomes -1 and index 1 stays. The
            // plain action list is used only when the wearable list is empty, and with both lists
            // empty the index is left as it is.
            if (getContentActionIndex() != -1 && !getWearableActions().isEmpty()) {
                if (getContentActionIndex() < -1 || getContentActionIndex() >= getWearableActions().size()) {
                    setContentActionIndex(-1);
                }
            } else if (getContentActionIndex() != -1 && !getActions().isEmpty()) {
                if (getContentActionIndex() < -1 || getContentActionIndex() >= getActions().size()) {
                    setContentActionIndex(-1);
                }
            }

            // Below Android R, a missing big title is filled from the title. For example, title
            // "Hi" with no big title gives big title "Hi". On R and above both stay as set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    && getBigTitle() == null
                    && getTitle() != null) {
                setBigTitle(getTitle());
            }

            // The generated builder method that creates the immutable instance from the normalized
            // values.
            return autoBuild();
        }

        public abstract StreamItemData autoBuild();

        /**
         * Copies the package, media-style flag, tag, group key and ongoing-activity-style flag
         * from the builder. Every classification flag is false, and the channel id and dismissal
         * id are null. The package falls back to the local package name when the original is still
         * absent.
         */
        private FilteringData newDefaultFilteringData() {
            FilteringData.Builder builder = FilteringData.newBuilder();
            builder.setOriginalPackageName(getOriginalPackageName().or(getLocalPackageName()));
            builder.setIsMediaStyle(isMediaStyle());
            builder.setTag(getTag());
            builder.setChannelId(null);
            builder.setIsEmptyNotification(false);
            builder.setIsClockworkForegroundService(false);
            builder.setIsFrameworksForegroundNotification(false);
            builder.setIsLegacyGmailUndoNotification(false);
            builder.setHasInvalidWearableExtender(false);
            builder.setIsFromAppHandlingMissedCallNotification(false);
            builder.setIsFromDefaultSmsApp(false);
            builder.setIsEmptySettingsNotification(false);
            builder.setDismissalId(null);
            builder.setGroupKey(getGroupKey());
            builder.setIsOngoingActivityStyle(isOngoingActivityStyle());
            return builder.build();
        }
    }
}
