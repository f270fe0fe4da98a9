/*
 * Read-only view of one stream item's content and notification metadata. It covers app and package
 * identity, intents, group and channel, timing, alerting, and visibility flags. In this code,
 * StreamChangeEvent$Builder reads getHiddenStatus to track suppression. StreamItemGroup$Builder
 * reads isGroupSummary to pick a summary.
 */
package com.google.android.clockwork.common.stream;

import android.app.PendingIntent;
import android.content.Context;
import android.os.UserHandle;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.stream.channels.CwChannel;

public interface StreamItemData {
    public static final long[] DEFAULT_VIBRATION_PATTERN = new long[]{-1};

    boolean doesContentIntentLaunchActivity();

    AccessibilityEvent getAccessibilityEvent(Context context);

    AccessibilityEvent getAccessibilityEventPrototype();

    long getAgeMs();

    String getAppName();

    String getAppTag();

    String getBridgeTag();

    String getCategory();

    StreamItemChangeLog getChangeLog();

    CwChannel getChannel();

    int getColor();

    PendingIntent getContentIntent();

    String getContentIntentNearbyNodeRequired();

    PendingIntent getDeleteIntent();

    String getDismissalId();

    FilterReason getFilteredReason();

    FilteringData getFilteringData();

    StreamItemGroupId getGroupId();

    /**
     * StreamChangeEvent$Builder.itemModified compares this with NOT_HIDDEN, and any other reason
     * adds the item's id to the suppressed set.
     */
    StreamItemData$HiddenReason getHiddenStatus();

    long getLastDiffedTime();

    long getLastOngoingTime();

    long getLastPostedAsInterruptiveTime();

    String getLocalPackageName();

    StreamletLogFactory getMainPage();

    boolean getMatchesInterruptionFilter();

    String getOriginalPackageName();

    long getOriginalPostTime();

    String[] getPeople();

    long getPostTime();

    int getPriority();

    Float getProgress();

    String getRemoteNodeId();

    RemoteStreamItemId getRemoteStreamItemId();

    String getSortKey();

    StreamletLogFactory[] getSubPages();

    String getTag();

    UserHandle getUser();

    long[] getVibrationPattern();

    boolean isAnnounceFromPushdown();

    boolean isAutoCancel();

    boolean isContentIntentAvailableOffline();

    boolean isDismissable();

    boolean isDismissedByClearAll();

    boolean isForCollectedNotification();

    boolean isForSideChannelNotification();

    /**
     * When a group builder has no summary, build promotes the first child returning true here to
     * be the summary.
     */
    boolean isGroupSummary();

    boolean isIndeterminateProgress();

    @Deprecated
    boolean isInterruptive();

    boolean isLocal();

    boolean isLocalOnly();

    boolean isMediaStyle();

    boolean isNotClearable();

    boolean isNowStreamItem();

    boolean isOngoing();

    boolean onlyAlertOnce();
}
