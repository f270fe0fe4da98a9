/*
 * Holds the built contents of one stream item. Item-level flags, package names, times and intents
 * are kept in its own fields. Page-level values such as title, sort key, priority and group key
 * live in a main StreamletLogFactory page plus an array of sub pages. StreamItemDataImpl$Builder
 * creates these objects and supplies the main page, sub pages and a FilteringData, all of which
 * the constructor requires to be non-null. Most getters return stored values, but hidden status,
 * original post time, last ongoing time, age, group id and the accessibility event are derived.
 */
package com.google.android.clockwork.common.stream;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.stream.channels.CwChannel;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Immutable StreamItem contents.
 */
public final class StreamItemDataImpl implements StreamItemData {

  private static final StreamItemDiffer STREAM_ITEM_DIFFER = new StreamItemDiffer();

  /**
   * Page 0. Getters for sort key, category, people, progress, priority, content intent, group key
   * and bridge tag all read from this page, never from the sub pages.
   */
  private final StreamletLogFactory mainPage;
  private final StreamItemData$HiddenReason hiddenStatus;
  private final FilterReason filteredReason;
  private final boolean forCollectedNotification;
  private final boolean forSideChannelNotification;
  private final String creatorNodeId;
  private final String originalPackageName;
  private final String localPackageName;
  private final String tag;
  private final String appName;
  private final StreamItemChangeLog changeLog;
  private final long postTime;
  private final long originPostTime;
  private final long vibrationPattern[];
  private final UserHandle user;
  private final StreamletLogFactory[] subPages;
  private final long lastDiffedTime;
  private final long lastPostedInterruptiveTime;
  private final long lastOngoingTime;
  private final boolean matchesInterruptionFilter;
  private final boolean local;
  private final PendingIntent deleteIntent;
  private final boolean autoCancel;
  private final String contentIntentNearbyNodeRequired;
  private final String appTag;
  private final boolean announceFromPushdown;
  //Interruptive bit
  private final boolean interruptive;
  //ongoing bit
  private final boolean ongoing;
  private final RemoteStreamItemId remoteStreamItemId;
  private final boolean mediaStyle;
  private final FilteringData filteringData;
  private final CwChannel channel;
  private final boolean notClearable;
  private final boolean dismissable;
  private final boolean localOnly;
  /**
   * Elapsed-realtime stamp taken at construction. getAgeMs measures from it, so the age is
   * unaffected by changes to the wall clock.
   */
  private final long creationTimeMs;
  private final AccessibilityEvent accessibilityEventPrototype;

  private final int color;

  /*package*/
  StreamItemDataImpl(
          StreamItemData$HiddenReason hiddenStatus,
          FilterReason filteredReason,
          boolean forCollectedNotification,
          boolean forSideChannelNotification,
          StreamletLogFactory mainPage,
          String creatorNodeId,
          String originalPackageName,
          String localPackageName,
          String tag,
          String appName,
          long postTime,
          StreamItemChangeLog changeLog,
          long originPostTime,
          long lastDiffedTime,
          long lastPostedAsInterruptiveTime,
          long lastOngoingTime,
          boolean matchesInterruptionFilter,
          boolean local,
          UserHandle user,
          long[] vibrationPattern,
          PendingIntent deleteIntent,
          boolean autoCancel,
          String contentIntentNearbyNodeRequired,
          String appTag,
          boolean announceFromPushdown,
          boolean interruptive,
          boolean ongoing,
          RemoteStreamItemId remoteStreamItemId,
          boolean mediaStyle,
          FilteringData filteringData,
          CwChannel channel,
          boolean notClearable,
          boolean dismissable,
          boolean localOnly,
          int color,
          AccessibilityEvent accessibilityEventPrototype,
          StreamletLogFactory[] subPages) {
    // Each check throws NullPointerException on a null argument before any field is assigned.
    Preconditions.checkNotNull(subPages);
    Preconditions.checkNotNull(filteringData);
    Preconditions.checkNotNull(mainPage);

    this.hiddenStatus = hiddenStatus;
    this.filteredReason = filteredReason;
    this.forCollectedNotification = forCollectedNotification;
    this.forSideChannelNotification = forSideChannelNotification;
    this.creatorNodeId = creatorNodeId;
    // Falls back to the local package name, so getOriginalPackageName is null only when both names
    // are null. Through the builder, the local name is never null.
    this.originalPackageName =
            originalPackageName != null ? originalPackageName : localPackageName;
    this.localPackageName = localPackageName;
    this.tag = tag;
    this.appName = appName;
    this.changeLog = changeLog;

    this.postTime = postTime;
    this.originPostTime = originPostTime;
    this.lastDiffedTime = lastDiffedTime;
    this.lastPostedInterruptiveTime = lastPostedAsInterruptiveTime;
    this.lastOngoingTime = lastOngoingTime;
    this.matchesInterruptionFilter = matchesInterruptionFilter;

    this.local = local;
    this.user = user;

    this.vibrationPattern = vibrationPattern;

    this.deleteIntent = deleteIntent;
    this.autoCancel = autoCancel;
    this.contentIntentNearbyNodeRequired = contentIntentNearbyNodeRequired;
    this.appTag = appTag;

    this.announceFromPushdown = announceFromPushdown;
    this.interruptive = interruptive;
    this.ongoing = ongoing;
    this.remoteStreamItemId = remoteStreamItemId;
    this.mediaStyle = mediaStyle;
    this.filteringData = filteringData;
    this.channel = channel;

    this.notClearable = notClearable;
    this.dismissable = dismissable;

    this.localOnly = localOnly;

    this.color = color;

    this.subPages = subPages;

    this.mainPage = mainPage;

    this.creationTimeMs = SystemClock.elapsedRealtime();

    this.accessibilityEventPrototype = accessibilityEventPrototype;
  }

  @Override
  public StreamItemData$HiddenReason getHiddenStatus() {
    // A filter reason shows as FILTERED only when no other hidden reason is set; any explicit
    // hidden reason wins. NOT_FILTERED with NOT_HIDDEN returns NOT_HIDDEN. A filter reason with
    // NOT_HIDDEN returns FILTERED. A filter reason with another hidden reason returns that reason.
    return this.filteredReason != FilterReason.NOT_FILTERED &&
      this.hiddenStatus == StreamItemData$HiddenReason.NOT_HIDDEN ?
      StreamItemData$HiddenReason.FILTERED :
        this.hiddenStatus;
  }

  @Override
  public FilterReason getFilteredReason() {
    return filteredReason;
  }


  public boolean isForCollectedNotification() { return forCollectedNotification; }

  public boolean isForSideChannelNotification() { return forSideChannelNotification; }

  public String getRemoteNodeId() {
    return creatorNodeId;
  }

  public String getOriginalPackageName() {
    return originalPackageName;
  }

  public String getTag() {
    return tag;
  }

  public String getLocalPackageName() {
    return localPackageName;
  }

  public String getAppName() {
    return appName;
  }

  public StreamItemChangeLog getChangeLog() {
    return changeLog;
  }

  public String getSortKey() {
    return mainPage.sortKey;
  }

  public String getCategory() {
    return mainPage.category;
  }

  public String[] getPeople() {
    return mainPage.people;
  }

  public Float getProgress() {
    return mainPage.progress;
  }

  public boolean isIndeterminateProgress() {
    return mainPage.indeterminateProgress;
  }

  public long getPostTime() {
    return postTime;
  }
  public long getOriginalPostTime() {
    // Zero means no separate original time was recorded, so the post time is returned instead.
    // With originPostTime 0 and postTime 1000, the result is 1000.
    return originPostTime == 0L ?  postTime: originPostTime;
  }

  public long getLastDiffedTime() {
    return lastDiffedTime;
  }

  public long getLastPostedAsInterruptiveTime() {
    return lastPostedInterruptiveTime;
  }

  public long getLastOngoingTime() {
    // While the item is ongoing, this returns the current wall-clock time, so the value changes on
    // every call. The stored value is returned only when ongoing is false.
    return ongoing ? System.currentTimeMillis() : lastOngoingTime;
  }

  public boolean getMatchesInterruptionFilter() {
    return matchesInterruptionFilter;
  }

  public boolean isLocal() {
    return local;
  }

  public UserHandle getUser() {
    return user;
  }

  public StreamletLogFactory[] getSubPages() {
    return subPages;
  }

  public long[] getVibrationPattern() {
    return vibrationPattern;
  }

  public boolean onlyAlertOnce() {
    return mainPage.onlyAlertOnce;
  }

  public int getPriority() {
    return mainPage.priority;
  }

  public PendingIntent getContentIntent() {
    return mainPage.contentIntent;
  }

  public PendingIntent getDeleteIntent() {
    return deleteIntent;
  }

  public boolean isAutoCancel() {
    return autoCancel;
  }

  public String getContentIntentNearbyNodeRequired() {
    return contentIntentNearbyNodeRequired;
  }

  public String getAppTag() {
    return appTag;
  }

  public boolean isAnnounceFromPushdown() {
    return announceFromPushdown;
  }

  public boolean isInterruptive() {
    return interruptive;
  }

  public boolean isOngoing() {
    return ongoing;
  }

  public boolean isNowStreamItem() {
    // Compares the local package name, not the original one. Calling equals on a null name would
    // throw, which the builder avoids by substituting the empty string.
    return localPackageName.equals("com.google.android.googlequicksearchbox");
  }

  public RemoteStreamItemId getRemoteStreamItemId() {
    return remoteStreamItemId;
  }

  public boolean isMediaStyle() {
    return mediaStyle;
  }

  public FilteringData getFilteringData() {
    return filteringData;
  }

  public CwChannel getChannel() {
    return channel;
  }

  public boolean isNotClearable() {
    return notClearable;
  }

  public boolean isDismissable() {
    return dismissable;
  }

  public boolean isLocalOnly() {
    return localOnly;
  }

  @Override
  public boolean isContentIntentAvailableOffline() {
    return mainPage.contentIntentAvailableOffline;
  }

  @Override
  public long getAgeMs() {
    // Milliseconds since this object was constructed. An item rebuilt by the builder starts again
    // at 0, even when its content is unchanged.
    return SystemClock.elapsedRealtime() - creationTimeMs;
  }

  public boolean isDismissedByClearAll() {
    // Clear-all removes the item only when all three hold: not ongoing, not marked not-clearable,
    // and dismissable. An ongoing item, for example, stays even when dismissable is true.
    return !ongoing && !notClearable && dismissable;
  }

  public StreamItemGroupId getGroupId() {
    // Returns a new id on every call, paired with the local package name. Without a group key the
    // item has no group, and the result is null.
    return mainPage.groupKey != null
            ? new StreamItemGroupId(localPackageName, mainPage.groupKey)
            : null;
  }

  public boolean isGroupSummary() {
    return mainPage.groupSummary;
  }

  public boolean doesContentIntentLaunchActivity() {
    return mainPage.contentIntentLaunchesActivity;
  }

  public AccessibilityEvent getAccessibilityEventPrototype() {
    return accessibilityEventPrototype;
  }

  /**
   * Either way, callers get an event obtained from AccessibilityEvent: a copy of the prototype
   * when one is set, otherwise a notification-state-changed event built here.
   */
  public AccessibilityEvent getAccessibilityEvent(Context cxt) {
    AccessibilityEvent event = null;

    if (accessibilityEventPrototype != null) {
      // The copy is returned as is; none of the page fields below are added to it.
      event = AccessibilityEvent.obtain(accessibilityEventPrototype);

    } else {
      // Without a prototype, build a notification from the main page as the event's data.
      event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
      // Uses the original package name, so the event names that package rather than the local one.
      event.setPackageName(originalPackageName);
      event.setClassName(Notification.class.getName());

      StreamletLogFactory page = mainPage;
      NotificationCompat.Builder builder = new NotificationCompat.Builder(cxt)
              .setContentTitle(page.title)
              .setContentText(page.notificationContentText)
              .setWhen(page.when);
      builder.setSubText(page.subText);
      builder.setUsesChronometer(page.showChronometer);
      Bundle extrasBundle = new Bundle();
      extrasBundle.putCharSequence(Notification.EXTRA_TITLE_BIG, page.bigTitle);
      extrasBundle.putBoolean("android.chronometerCountDown", page.chronometerCountDown);
      builder.setExtras(extrasBundle);

      // Inbox style is applied only when there is at least one text line. A null or empty array
      // leaves the builder without a style.
      if (page.textLines != null && page.textLines.length > 0) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for (CharSequence line : page.textLines) {
          inboxStyle.addLine(line);
        }
        builder.setStyle(inboxStyle);
      }

      // Actions go straight into the builder's action list in page order, index 0 first.
      for (int i = 0; i < page.getActionCount(); i++) {
        NotificationCompat.Action action = page.getAction(i);
        builder.mActions.add(action);
      }

      // The wearable extender carries the page's wearable-only actions as well.
      NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
      wearableExtender.setContentAction(page.contentActionIndex);
      wearableExtender.setDisplayIntent(page.displayIntent);
      for (int i = 0; i < page.getWearableActionsCount(); i++) {
        NotificationCompat.Action action = page.getWearableAction(i);
        wearableExtender.addAction(action);
      }

      // The extender writes its bundle (only values that differ from a fresh extender's) into
      // the builder's extras, alongside the big title and the countdown flag.
      wearableExtender.extend(builder);
      // The built Notification becomes the event's parcelable data, which is how the title, text
      // and actions reach the event. Only the ticker text goes into the event's text list.
      event.setParcelableData(builder.build());

      final CharSequence tickerText = page.tickerText;
      // Null or empty ticker text leaves the event's text list as obtained.
      if (!TextUtils.isEmpty(tickerText)) {
        event.getText().add(tickerText);
      }
    }

    return event;
  }

  public StreamletLogFactory getMainPage() {
    return mainPage;
  }

  public int getColor() {
    return color;
  }

  public String getDismissalId() {
    // Through the builder's default FilteringData this is null; only a FilteringData set
    // explicitly on the builder can carry an id.
    return filteringData != null ? filteringData.notificationDismissalId : null;
  }

  public String getBridgeTag() {
    return mainPage.bridgeTag;
  }

  public String toString() {
    String hidden = String.valueOf(this.hiddenStatus);
    // The filter reason is added only when the item is filtered. A NOT_FILTERED item prints
    // nothing between the hidden value and the title part.
    String filterReasonText = this.filteredReason != FilterReason.NOT_FILTERED ? ", filterReason=" + this.filteredReason : "";
    // The title itself is only shown in the emulator or in verbose-logging non-user builds.
    boolean showTitle = CalendarFilter.inEmulator() || !BuildUtils.IS_USER_BUILD && Log.isLoggable("Stream", Log.VERBOSE);
    // Otherwise only the title's length is printed. For example, a five-character title prints 5
    // chars, and a missing title prints null.
    Object title = showTitle ? this.mainPage.title : (mainPage.title != null ? this.mainPage.title.length() + " chars" : "null");
    String titleText = String.valueOf(title);
    // Prints the raw hiddenStatus field, not getHiddenStatus, so a filtered item shows NOT_HIDDEN
    // followed by a separate filterReason entry. The dismissal id comes from getDismissalId, so it
    // matches what that getter returns.
    return "StreamItemDataImpl[hidden=" + hidden + filterReasonText + ", title=" + titleText + ", creatorNode=" + this.creatorNodeId + ", originalPackageName=" + this.originalPackageName + ", localPackageName=" + this.localPackageName + ", tag=" + this.tag + ", appName=" + this.appName + ", postTime=" + this.postTime + ", lastDiffedTime=" + lastDiffedTime + ", lastPostedInterruptiveTime=" + this.lastPostedInterruptiveTime + ", user=" + String.valueOf(this.user) + ", onlyAlertOnce=" + this.mainPage.onlyAlertOnce + ", vibration pattern=" + Arrays.toString(this.vibrationPattern) + ", interruptive=" + this.interruptive + ", summary=" + this.mainPage.groupSummary + ", hasCustomContentView=" + this.mainPage.hasCustomContentView + ", dismissalId=" + this.getDismissalId() + ", bridgeTag=" + this.mainPage.bridgeTag + "]";
  }
}
