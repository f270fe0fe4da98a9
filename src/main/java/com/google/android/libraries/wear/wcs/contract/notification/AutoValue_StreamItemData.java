/*
 * Holds one immutable snapshot of a notification stream item: every property is a final field set
 * once by the constructor and read back by a plain getter. Instances come from the builder's
 * autoBuild. It first turns any open action list builders into lists, then throws an
 * IllegalStateException naming every unset required property, and only then passes all values
 * here. toBuilder goes the other way, copying every getter into a new builder so that a changed
 * copy can be built. equals compares field by field against any StreamItemData through its
 * getters, and hashCode folds the same fields in the same order, so equal objects hash alike.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import androidx.core.app.Person;
import com.google.common.collect.ImmutableList;


import android.app.PendingIntent;
import android.os.Bundle;
import android.os.UserHandle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

import java.util.Arrays;
import java.util.Objects;



/**
 * Fields are final, so once the constructor returns they never point at other objects. The objects
 * they reference, such as Bundle, long[], PendingIntent or the lists, are held as passed in and
 * are not copied by this class.
 */
final class AutoValue_StreamItemData extends StreamItemData {

  /**
   * Required: autoBuild refuses to build while it is unset, and its setter throws
   * NullPointerException on null, so equals and hashCode call methods on it without a null check.
   */
  private final HiddenReason hiddenReason;

  /**
   * Required in the same way as hiddenReason: the setter rejects null and autoBuild lists it as
   * missing when unset, so it is dereferenced directly in equals and hashCode.
   */
  private final FilterReason filteredReason;

  /**
   * Held as a primitive here, while the builder keeps a Boolean so that unset can be told apart
   * from false. The constructor call unboxes it only after autoBuild has confirmed it was set;
   * otherwise unboxing null would throw.
   */
  private final boolean forCollectedNotification;

  private final boolean forSideChannelNotification;

  /**
   * May be null, because autoBuild does not check it. equals treats two nulls as a match, and
   * hashCode adds 0 for null.
   */
  private final String remoteNodeId;

  /**
   * Required and never null after autoBuild, whose setter also rejects null. It is compared with
   * plain String.equals, so a case difference makes two items unequal.
   */
  private final String originalPackageName;

  /**
   * Required and non-null, like originalPackageName. It takes part in equality, so the same item
   * seen under two local package names gives two unequal snapshots.
   */
  private final String localPackageName;

  /**
   * May be null; tag, appName and changeLog all use null-aware comparisons in equals.
   */
  private final String tag;

  private final String appName;

  /**
   * May be null. When present, it is compared with its own equals, so whether two change logs
   * count as equal is decided by that type.
   */
  private final StreamItemChangeLog changeLog;

  /**
   * Required by autoBuild. Because it takes part in equals, two snapshots that differ only in post
   * time are unequal.
   */
  private final long postTime;

  /**
   * Required, unlike several other time-like fields. The builder's getter wraps it in an Optional,
   * while this class returns the raw long.
   */
  private final long originalPostTime;

  private final long lastDiffedTime;

  private final long lastPostedAsInterruptiveTime;

  private final long lastOngoingTime;

  private final boolean matchesInterruptionFilter;

  private final boolean local;

  /**
   * May be null and is compared with UserHandle.equals when present.
   */
  private final UserHandle user;

  /**
   * Stored by reference, not copied. equals uses Arrays.equals and hashCode uses Arrays.hashCode,
   * so both read the current array contents. Writing to the array after building therefore changes
   * both results.
   */
  private final long[] vibrationPattern;

  /**
   * May be null; each of the PendingIntent fields is compared with a null-aware equals.
   */
  private final PendingIntent deleteIntent;

  private final boolean autoCancel;

  private final String contentIntentNearbyNodeRequired;

  private final boolean announceFromPushdown;

  private final boolean interruptive;

  private final boolean ongoing;

  private final RemoteStreamItemId remoteStreamItemId;

  private final boolean mediaStyle;

  /**
   * Required and non-null; its setter throws NullPointerException on null. Here it is returned as
   * is, while the builder's getter of the same name wraps it in an Optional.
   */
  private final FilteringData filteringData;

  private final CwChannel channel;

  private final boolean notClearable;

  private final boolean dismissable;

  private final boolean localOnly;

  /**
   * Stored exactly as given with no range check; hashCode xors the int in directly.
   */
  private final int color;

  /**
   * Required by autoBuild; hashCode folds the upper and lower 32 bits of this long together.
   */
  private final long creationTimeMs;

  private final boolean ancs;

  /**
   * May be null; when set, it is compared with the event object's own equals.
   */
  private final AccessibilityEvent accessibilityEventPrototype;

  /**
   * Required and non-null. It is compared with its own equals, so two different loader objects
   * make otherwise identical items unequal unless the loader type defines equality.
   */
  private final StreamItemImageLoader imageProvider;

  private final boolean isMediaNotification;

  /**
   * Never null when built through the builder. autoBuild uses the open list builder's result if
   * one exists, else the stored list, else an empty ImmutableList.
   */
  private final ImmutableList wearableActions;

  /**
   * Text fields are CharSequences compared with equals. A String equals only another String, so a
   * String title and a styled CharSequence with the same characters compare as unequal.
   */
  private final CharSequence title;

  private final CharSequence tickerText;

  private final CharSequence bigTitle;

  private final CharSequence contentText;

  private final CharSequence bigText;

  private final MediaSessionCompat.Token mediaSessionToken;

  /**
   * Filled by autoBuild in the same way as wearableActions. Zero added actions give an empty list,
   * never null.
   */
  private final ImmutableList actions;

  /**
   * Required, like when; both are longs folded into hashCode with the same 32-bit xor.
   */
  private final long pausedAt;

  private final long when;

  private final boolean showWhen;

  private final boolean showChronometer;

  private final boolean chronometerCountDown;

  /**
   * Required. The builder's list and varargs setters both store it through ImmutableList.copyOf,
   * so later changes to the caller's list or array are not seen here.
   */
  private final ImmutableList textLines;

  private final CharSequence subText;

  /**
   * Required int, stored without any check against the size of actions.
   */
  private final int contentActionIndex;

  private final boolean startScrollBottom;

  /**
   * Bundle does not override equals, so two bundles with the same entries are unequal unless they
   * are the same object; this also applies to supplementalData.
   */
  private final Bundle customDisplayBundle;

  private final CharSequence displayName;

  private final CharSequence conversationTitle;

  /**
   * Required: autoBuild reports it as missing when unset. Unlike actions, it is not defaulted to
   * an empty list.
   */
  private final ImmutableList messages;

  /**
   * Required in the same way as messages and compared with Objects.equals.
   */
  private final ImmutableList pendingMessages;

  private final MessageImageProvider messageImageProvider;

  /**
   * Required boolean; it may be read without contentIntent being set, since the two are stored
   * independently.
   */
  private final boolean isContentIntentAvailableOffline;

  private final PendingIntent contentIntent;

  private final PendingIntent bridgedContentIntent;

  private final int priority;

  private final boolean onlyAlertOnce;

  private final String bridgeTag;

  private final String groupKey;

  private final boolean hasGroupSummary;

  /**
   * Required and non-null; its setter throws NullPointerException on null, and equals calls
   * sortKey.equals directly.
   */
  private final String sortKey;

  private final String category;

  /**
   * Required list, stored through ImmutableList.copyOf by both the List and the String varargs
   * setters.
   */
  private final ImmutableList people;

  /**
   * Compared through Float.floatToIntBits, not ==. NaN therefore equals NaN, while 0.0f (bits 0)
   * and -0.0f (bits 0x80000000) are unequal.
   */
  private final float progress;

  private final boolean isIndeterminateProgress;

  private final boolean doesContentIntentLaunchActivity;

  private final BackingNotificationData backingNotificationData;

  private final boolean launchOnWake;

  private final boolean ongoingActivityStyle;

  /**
   * May be null; it is held by reference, like customDisplayBundle.
   */
  private final Bundle supplementalData;
  private final boolean fullSync;
  private final boolean emergency;
  private final boolean fromMcu;
  private final boolean groupConversation;
  private final PendingIntent fullScreenIntent;
  private final String group;
  /**
   * Stored as a plain int; hashCode xors it in directly.
   */
  private final int flags;
  private final int userId;
  private final String hapticResourcePackage;
  private final int hapticResourceId;
  private final CharSequence summaryText;
  private final boolean workProfile;
  private final boolean hasPresented;
  /**
   * An ordinary int property: it feeds this object's equals and hashCode but is not the value this
   * object's hashCode returns.
   */
  private final int streamIdHashCode;
  private final String bridgedContentIntentId;
  private final Person messageStyleUser;
  private final int groupAlertBehavior;
  private final boolean shouldVibrate;
  private final boolean hasSound;

  /**
   * Stores each argument unchanged and does no validation; the null and required-field checks live
   * in the builder's setters and autoBuild. A direct caller must pass non-null hiddenReason,
   * filteredReason, originalPackageName, localPackageName, filteringData, imageProvider, sortKey
   * and all six lists, or equals and hashCode throw NullPointerException.
   */
  AutoValue_StreamItemData(
      HiddenReason hiddenReason,
      FilterReason filteredReason,
      boolean forCollectedNotification,
      boolean forSideChannelNotification,
      String remoteNodeId,
      String originalPackageName,
      String localPackageName,
      String tag,
      String appName,
      StreamItemChangeLog changeLog,
      long postTime,
      long originalPostTime,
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
      long creationTimeMs,
      boolean ancs,
      AccessibilityEvent accessibilityEventPrototype,
      StreamItemImageLoader imageProvider,
      boolean isMediaNotification,
      ImmutableList wearableActions,
      CharSequence title,
      CharSequence tickerText,
      CharSequence bigTitle,
      CharSequence contentText,
      CharSequence bigText,
      MediaSessionCompat.Token mediaSessionToken,
      ImmutableList actions,
      long pausedAt,
      long when,
      boolean showWhen,
      boolean showChronometer,
      boolean chronometerCountDown,
      ImmutableList textLines,
      CharSequence subText,
      int contentActionIndex,
      boolean startScrollBottom,
      Bundle customDisplayBundle,
      CharSequence displayName,
      CharSequence conversationTitle,
      ImmutableList messages,
      ImmutableList pendingMessages,
      MessageImageProvider messageImageProvider,
      boolean isContentIntentAvailableOffline,
      PendingIntent contentIntent,
      PendingIntent bridgedContentIntent,
      int priority,
      boolean onlyAlertOnce,
      String bridgeTag,
      String groupKey,
      boolean hasGroupSummary,
      String sortKey,
      String category,
      ImmutableList people,
      float progress,
      boolean isIndeterminateProgress,
      boolean doesContentIntentLaunchActivity,
      BackingNotificationData backingNotificationData,
      boolean launchOnWake,
      boolean ongoingActivityStyle,
      Bundle supplementalData,
      boolean fullSync,
      boolean emergency,
      boolean fromMcu,
      boolean groupConversation,
      PendingIntent fullScreenIntent,
      String group,
      int flags,
      int userId,
      String hapticResourcePackage,
      int hapticResourceId,
      CharSequence summaryText,
      boolean workProfile,
      boolean hasPresented,
      int streamIdHashCode,
      String bridgedContentIntentId,
      Person messageStyleUser,
      int groupAlertBehavior,
      boolean shouldVibrate,
      boolean hasSound) {
    // The parameter order must match the argument order in autoBuild exactly. Many neighbouring
    // parameters share a type, so a swap would still compile and quietly store values in the wrong
    // fields.
    this.hiddenReason = hiddenReason;
    this.filteredReason = filteredReason;
    this.forCollectedNotification = forCollectedNotification;
    this.forSideChannelNotification = forSideChannelNotification;
    this.remoteNodeId = remoteNodeId;
    this.originalPackageName = originalPackageName;
    this.localPackageName = localPackageName;
    this.tag = tag;
    this.appName = appName;
    this.changeLog = changeLog;
    // postTime through lastOngoingTime are five consecutive long parameters; the compiler cannot
    // catch two of them being swapped at the call site.
    this.postTime = postTime;
    this.originalPostTime = originalPostTime;
    this.lastDiffedTime = lastDiffedTime;
    this.lastPostedAsInterruptiveTime = lastPostedAsInterruptiveTime;
    this.lastOngoingTime = lastOngoingTime;
    this.matchesInterruptionFilter = matchesInterruptionFilter;
    this.local = local;
    this.user = user;
    // Keeps the caller's array itself; no defensive copy is made.
    this.vibrationPattern = vibrationPattern;
    this.deleteIntent = deleteIntent;
    this.autoCancel = autoCancel;
    this.contentIntentNearbyNodeRequired = contentIntentNearbyNodeRequired;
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
    this.creationTimeMs = creationTimeMs;
    this.ancs = ancs;
    this.accessibilityEventPrototype = accessibilityEventPrototype;
    this.imageProvider = imageProvider;
    this.isMediaNotification = isMediaNotification;
    // Through autoBuild this is already an ImmutableList and is never null.
    this.wearableActions = wearableActions;
    this.title = title;
    this.tickerText = tickerText;
    this.bigTitle = bigTitle;
    this.contentText = contentText;
    this.bigText = bigText;
    this.mediaSessionToken = mediaSessionToken;
    this.actions = actions;
    this.pausedAt = pausedAt;
    this.when = when;
    this.showWhen = showWhen;
    this.showChronometer = showChronometer;
    this.chronometerCountDown = chronometerCountDown;
    this.textLines = textLines;
    this.subText = subText;
    this.contentActionIndex = contentActionIndex;
    this.startScrollBottom = startScrollBottom;
    // Held by reference, so later changes to the Bundle's contents are visible through the getter.
    this.customDisplayBundle = customDisplayBundle;
    this.displayName = displayName;
    this.conversationTitle = conversationTitle;
    this.messages = messages;
    this.pendingMessages = pendingMessages;
    this.messageImageProvider = messageImageProvider;
    this.isContentIntentAvailableOffline = isContentIntentAvailableOffline;
    this.contentIntent = contentIntent;
    this.bridgedContentIntent = bridgedContentIntent;
    this.priority = priority;
    this.onlyAlertOnce = onlyAlertOnce;
    this.bridgeTag = bridgeTag;
    this.groupKey = groupKey;
    this.hasGroupSummary = hasGroupSummary;
    this.sortKey = sortKey;
    this.category = category;
    this.people = people;
    // Any float is accepted, including NaN or values outside a 0 to 1 range.
    this.progress = progress;
    this.isIndeterminateProgress = isIndeterminateProgress;
    this.doesContentIntentLaunchActivity = doesContentIntentLaunchActivity;
    this.backingNotificationData = backingNotificationData;
    this.launchOnWake = launchOnWake;
    this.ongoingActivityStyle = ongoingActivityStyle;
    this.supplementalData = supplementalData;
    this.fullSync = fullSync;
    this.emergency = emergency;
    this.fromMcu = fromMcu;
    this.groupConversation = groupConversation;
    this.fullScreenIntent = fullScreenIntent;
    this.group = group;
    this.flags = flags;
    this.userId = userId;
    this.hapticResourcePackage = hapticResourcePackage;
    this.hapticResourceId = hapticResourceId;
    this.summaryText = summaryText;
    this.workProfile = workProfile;
    this.hasPresented = hasPresented;
    this.streamIdHashCode = streamIdHashCode;
    this.bridgedContentIntentId = bridgedContentIntentId;
    this.messageStyleUser = messageStyleUser;
    this.groupAlertBehavior = groupAlertBehavior;
    this.shouldVibrate = shouldVibrate;
    this.hasSound = hasSound;
  }

  /**
   * Getters return the stored references directly, so mutable objects such as Bundle,
   * AccessibilityEvent or the vibration array are shared with callers.
   */
  @Override
  public AccessibilityEvent getAccessibilityEventPrototype() {
    return accessibilityEventPrototype;
  }

  /**
   * Returns the list fixed at build time: empty, never null, when built through the builder with
   * no actions added.
   */
  @Override
  public ImmutableList getActions() {
    return actions;
  }

  @Override
  public String getAppName() {
    return appName;
  }

  @Override
  public BackingNotificationData getBackingNotificationData() {
    return backingNotificationData;
  }

  /**
   * @return the big text.
   */
  @Override
  public CharSequence getBigText() {
    return bigText;
  }

  /**
   * @return the big title.
   */
  @Override
  public CharSequence getBigTitle() {
    return bigTitle;
  }

  @Override
  public String getBridgeTag() {
    return bridgeTag;
  }

  @Override
  public PendingIntent getBridgedContentIntent() {
    return bridgedContentIntent;
  }

  /**
   * @return the category of this notification.
   */
  @Override
  public String getCategory() {
    return category;
  }

  @Override
  public StreamItemChangeLog getChangeLog() {
    return changeLog;
  }

  @Override
  public CwChannel getChannel() {
    return channel;
  }

  @Override
  public boolean getChronometerCountDown() {
    return chronometerCountDown;
  }

  /**
   * @return the color.
   */
  @Override
  public int getColor() {
    return color;
  }

  /**
   * Always has a value because the field is a primitive, unlike the builder's getter, which throws
   * IllegalStateException while the property is unset.
   */
  @Override
  public int getContentActionIndex() {
    return contentActionIndex;
  }

  @Override
  public PendingIntent getContentIntent() {
    return contentIntent;
  }

  @Override
  public String getContentIntentNearbyNodeRequired() {
    return contentIntentNearbyNodeRequired;
  }

  /**
   * @return the content text.
   */
  @Override
  public CharSequence getContentText() {
    return contentText;
  }

  /**
   * @return the conversation title.
   */
  @Override
  public CharSequence getConversationTitle() {
    return conversationTitle;
  }

  @Override
  public long getCreationTimeMs() {
    return creationTimeMs;
  }

  @Override
  public Bundle getCustomDisplayBundle() {
    return customDisplayBundle;
  }

  @Override
  public PendingIntent getDeleteIntent() {
    return deleteIntent;
  }

  @Override
  public CharSequence getDisplayName() {
    return displayName;
  }

  @Override
  public boolean getDoesContentIntentLaunchActivity() {
    return doesContentIntentLaunchActivity;
  }

  @Override
  public Bundle getSupplementalData() {
    return supplementalData;
  }

  @Override
  public boolean isFullSync() {
    return fullSync;
  }

  @Override
  public boolean isEmergency() {
    return emergency;
  }

  @Override
  public boolean isFromMcu() {
    return fromMcu;
  }

  @Override
  public boolean isGroupConversation() {
    return groupConversation;
  }

  @Override
  public PendingIntent getFullScreenIntent() {
    return fullScreenIntent;
  }

  @Override
  public String getGroup() {
    return group;
  }

  @Override
  public int getFlags() {
    return flags;
  }

  @Override
  public int getUserId() {
    return userId;
  }

  @Override
  public String getHapticResourcePackage() {
    return hapticResourcePackage;
  }

  @Override
  public int getHapticResourceId() {
    return hapticResourceId;
  }

  @Override
  public CharSequence getSummaryText() {
    return summaryText;
  }

  @Override
  public boolean isWorkProfile() {
    return workProfile;
  }

  @Override
  public boolean getHasPresented() {
    return hasPresented;
  }

  @Override
  public int getStreamIdHashCode() {
    return streamIdHashCode;
  }

  @Override
  public String getBridgedContentIntentId() {
    return bridgedContentIntentId;
  }

  @Override
  public Person getMessageStyleUser() {
    return messageStyleUser;
  }

  @Override
  public int getGroupAlertBehavior() {
    return groupAlertBehavior;
  }

  @Override
  public boolean getShouldVibrate() {
    return shouldVibrate;
  }

  @Override
  public boolean getHasSound() {
    return hasSound;
  }

  @Override
  public FilterReason getFilteredReason() {
    return filteredReason;
  }

  /**
   * Returns the non-null value directly, while the builder's getter of the same name returns an
   * Optional.
   */
  @Override
  public FilteringData getFilteringData() {
    return filteringData;
  }

  @Override
  public String getGroupKey() {
    return groupKey;
  }

  @Override
  public boolean getHasGroupSummary() {
    return hasGroupSummary;
  }

  @Override
  public HiddenReason getHiddenReason() {
    return hiddenReason;
  }

  @Override
  public StreamItemImageLoader getImageProvider() {
    return imageProvider;
  }

  /**
   * @return true if the content intent is available offline.
   */
  @Override
  public boolean getIsContentIntentAvailableOffline() {
    return isContentIntentAvailableOffline;
  }

  @Override
  public boolean getIsIndeterminateProgress() {
    return isIndeterminateProgress;
  }

  @Override
  public boolean getIsMediaNotification() {
    return isMediaNotification;
  }

  @Override
  public long getLastDiffedTime() {
    return lastDiffedTime;
  }

  @Override
  public long getLastOngoingTime() {
    return lastOngoingTime;
  }

  @Override
  public long getLastPostedAsInterruptiveTime() {
    return lastPostedAsInterruptiveTime;
  }

  @Override
  public boolean getLaunchOnWake() {
    return launchOnWake;
  }

  @Override
  public String getLocalPackageName() {
    return localPackageName;
  }

  @Override
  public boolean getMatchesInterruptionFilter() {
    return matchesInterruptionFilter;
  }

  @Override
  public MediaSessionCompat.Token getMediaSessionToken() {
    return mediaSessionToken;
  }

  @Override
  public MessageImageProvider getMessageImageProvider() {
    return messageImageProvider;
  }

  @Override
  public ImmutableList getMessages() {
    return messages;
  }

  @Override
  public boolean getOnlyAlertOnce() {
    return onlyAlertOnce;
  }

  /**
   * Returns the String itself; the builder's getter of the same name wraps it in an Optional
   * instead.
   */
  @Override
  public String getOriginalPackageName() {
    return originalPackageName;
  }

  @Override
  public long getOriginalPostTime() {
    return originalPostTime;
  }


  @Override
  public long getPausedAt() {
    return pausedAt;
  }

  @Override
  public ImmutableList getPendingMessages() {
    return pendingMessages;
  }

  @Override
  public ImmutableList getPeople() {
    return people;
  }

  /**
   * Never throws here; the builder's getter throws IllegalStateException until setPostTime has
   * been called.
   */
  @Override
  public long getPostTime() {
    return postTime;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public float getProgress() {
    return progress;
  }

  @Override
  public String getRemoteNodeId() {
    return remoteNodeId;
  }

  @Override
  public RemoteStreamItemId getRemoteStreamItemId() {
    return remoteStreamItemId;
  }

  @Override
  public boolean getShowChronometer() {
    return showChronometer;
  }

  @Override
  public boolean getShowWhen() {
    return showWhen;
  }

  @Override
  public String getSortKey() {
    return sortKey;
  }

  @Override
  public boolean getStartScrollBottom() {
    return startScrollBottom;
  }

  @Override
  public CharSequence getSubText() {
    return subText;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public ImmutableList getTextLines() {
    return textLines;
  }

  @Override
  public CharSequence getTickerText() {
    return tickerText;
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  @Override
  public UserHandle getUser() {
    return user;
  }

  /**
   * Hands out the stored array itself, so writes through the result change this object's equals
   * and hashCode.
   */
  @Override
  public long[] getVibrationPattern() {
    return vibrationPattern;
  }

  /**
   * Never null when built through the builder; autoBuild defaults it to an empty list.
   */
  @Override
  public ImmutableList getWearableActions() {
    return wearableActions;
  }

  @Override
  public long getWhen() {
    return when;
  }

  @Override
  public boolean isAncs() {
    return ancs;
  }

  @Override
  public boolean isAnnounceFromPushdown() {
    return announceFromPushdown;
  }

  @Override
  public boolean isAutoCancel() {
    return autoCancel;
  }

  @Override
  public boolean isDismissable() {
    return dismissable;
  }

  @Override
  public boolean isForCollectedNotification() {
    return forCollectedNotification;
  }

  @Override
  public boolean isForSideChannelNotification() {
    return forSideChannelNotification;
  }

  @Override
  public boolean isInterruptive() {
    return interruptive;
  }

  @Override
  public boolean isLocal() {
    return local;
  }

  @Override
  public boolean isLocalOnly() {
    return localOnly;
  }

  @Override
  public boolean isMediaStyle() {
    return mediaStyle;
  }

  @Override
  public boolean isNotClearable() {
    return notClearable;
  }

  @Override
  public boolean isOngoing() {
    return ongoing;
  }

  @Override
  public boolean isOngoingActivityStyle() {
    return ongoingActivityStyle;
  }

  /**
   * Value equality over all properties, usable with any StreamItemData implementation because the
   * other side is read only through getters.
   */
  @Override
  public boolean equals(Object o) {
    // The identity check returns early and skips the long chain of field comparisons.
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false.
    if (o instanceof StreamItemData) {
      // All comparisons go through that's getters, except vibrationPattern, which reads the field
      // directly when that is this same class.
      StreamItemData that = (StreamItemData) o;
      // Required fields are compared with a direct equals, and nullable fields with a null-aware
      // ternary. Primitives use ==, lists use Objects.equals, vibrationPattern uses Arrays.equals,
      // and progress uses floatToIntBits. The && chain stops at the first mismatch, so cheap
      // boolean checks late in the chain run only when earlier fields match.
      return (this.hiddenReason.equals(that.getHiddenReason()))
          && (this.filteredReason.equals(that.getFilteredReason()))
          && (this.forCollectedNotification == that.isForCollectedNotification())
          && (this.forSideChannelNotification == that.isForSideChannelNotification())
          && ((this.remoteNodeId == null) ? (that.getRemoteNodeId() == null) : this.remoteNodeId.equals(that.getRemoteNodeId()))
          && (this.originalPackageName.equals(that.getOriginalPackageName()))
          && (this.localPackageName.equals(that.getLocalPackageName()))
          && ((this.tag == null) ? (that.getTag() == null) : this.tag.equals(that.getTag()))
          && ((this.appName == null) ? (that.getAppName() == null) : this.appName.equals(that.getAppName()))
          && ((this.changeLog == null) ? (that.getChangeLog() == null) : this.changeLog.equals(that.getChangeLog()))
          && (this.postTime == that.getPostTime())
          && (this.originalPostTime == that.getOriginalPostTime())
          && (this.lastDiffedTime == that.getLastDiffedTime())
          && (this.lastPostedAsInterruptiveTime == that.getLastPostedAsInterruptiveTime())
          && (this.lastOngoingTime == that.getLastOngoingTime())
          && (this.matchesInterruptionFilter == that.getMatchesInterruptionFilter())
          && (this.local == that.isLocal())
          && ((this.user == null) ? (that.getUser() == null) : this.user.equals(that.getUser()))
          && (Arrays.equals(this.vibrationPattern, (that instanceof AutoValue_StreamItemData) ? ((AutoValue_StreamItemData) that).vibrationPattern : that.getVibrationPattern()))
          && ((this.deleteIntent == null) ? (that.getDeleteIntent() == null) : this.deleteIntent.equals(that.getDeleteIntent()))
          && (this.autoCancel == that.isAutoCancel())
          && ((this.contentIntentNearbyNodeRequired == null) ? (that.getContentIntentNearbyNodeRequired() == null) : this.contentIntentNearbyNodeRequired.equals(that.getContentIntentNearbyNodeRequired()))
          && (this.announceFromPushdown == that.isAnnounceFromPushdown())
          && (this.interruptive == that.isInterruptive())
          && (this.ongoing == that.isOngoing())
          && ((this.remoteStreamItemId == null) ? (that.getRemoteStreamItemId() == null) : this.remoteStreamItemId.equals(that.getRemoteStreamItemId()))
          && (this.mediaStyle == that.isMediaStyle())
          && (this.filteringData.equals(that.getFilteringData()))
          && ((this.channel == null) ? (that.getChannel() == null) : this.channel.equals(that.getChannel()))
          && (this.notClearable == that.isNotClearable())
          && (this.dismissable == that.isDismissable())
          && (this.localOnly == that.isLocalOnly())
          && (this.color == that.getColor())
          && (this.creationTimeMs == that.getCreationTimeMs())
          && (this.ancs == that.isAncs())
          && ((this.accessibilityEventPrototype == null) ? (that.getAccessibilityEventPrototype() == null) : this.accessibilityEventPrototype.equals(that.getAccessibilityEventPrototype()))
          && (this.imageProvider.equals(that.getImageProvider()))
          && (this.isMediaNotification == that.getIsMediaNotification())
          && (Objects.equals(this.wearableActions,  that.getWearableActions()))
          && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && ((this.tickerText == null) ? (that.getTickerText() == null) : this.tickerText.equals(that.getTickerText()))
          && ((this.bigTitle == null) ? (that.getBigTitle() == null) : this.bigTitle.equals(that.getBigTitle()))
          && ((this.contentText == null) ? (that.getContentText() == null) : this.contentText.equals(that.getContentText()))
          && ((this.bigText == null) ? (that.getBigText() == null) : this.bigText.equals(that.getBigText()))
          && ((this.mediaSessionToken == null) ? (that.getMediaSessionToken() == null) : this.mediaSessionToken.equals(that.getMediaSessionToken()))
          && (Objects.equals(this.actions,  that.getActions()))
          && (this.pausedAt == that.getPausedAt())
          && (this.when == that.getWhen())
          && (this.showWhen == that.getShowWhen())
          && (this.showChronometer == that.getShowChronometer())
          && (this.chronometerCountDown == that.getChronometerCountDown())
          && (Objects.equals(this.textLines,  that.getTextLines()))
          && ((this.subText == null) ? (that.getSubText() == null) : this.subText.equals(that.getSubText()))
          && (this.contentActionIndex == that.getContentActionIndex())
          && (this.startScrollBottom == that.getStartScrollBottom())
          && ((this.customDisplayBundle == null) ? (that.getCustomDisplayBundle() == null) : this.customDisplayBundle.equals(that.getCustomDisplayBundle()))
          && ((this.displayName == null) ? (that.getDisplayName() == null) : this.displayName.equals(that.getDisplayName()))
          && ((this.conversationTitle == null) ? (that.getConversationTitle() == null) : this.conversationTitle.equals(that.getConversationTitle()))
          && (Objects.equals(this.messages,  that.getMessages()))
          && (Objects.equals(this.pendingMessages,  that.getPendingMessages()))
          && ((this.messageImageProvider == null) ? (that.getMessageImageProvider() == null) : this.messageImageProvider.equals(that.getMessageImageProvider()))
          && (this.isContentIntentAvailableOffline == that.getIsContentIntentAvailableOffline())
          && ((this.contentIntent == null) ? (that.getContentIntent() == null) : this.contentIntent.equals(that.getContentIntent()))
          && ((this.bridgedContentIntent == null) ? (that.getBridgedContentIntent() == null) : this.bridgedContentIntent.equals(that.getBridgedContentIntent()))
          && (this.priority == that.getPriority())
          && (this.onlyAlertOnce == that.getOnlyAlertOnce())
          && ((this.bridgeTag == null) ? (that.getBridgeTag() == null) : this.bridgeTag.equals(that.getBridgeTag()))
          && ((this.groupKey == null) ? (that.getGroupKey() == null) : this.groupKey.equals(that.getGroupKey()))
          && (this.hasGroupSummary == that.getHasGroupSummary())
          && (this.sortKey.equals(that.getSortKey()))
          && ((this.category == null) ? (that.getCategory() == null) : this.category.equals(that.getCategory()))
          && (Objects.equals(this.people,  that.getPeople()))
          && (Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.getProgress()))
          && (this.isIndeterminateProgress == that.getIsIndeterminateProgress())
          && (this.doesContentIntentLaunchActivity == that.getDoesContentIntentLaunchActivity())
          && ((this.backingNotificationData == null) ? (that.getBackingNotificationData() == null) : this.backingNotificationData.equals(that.getBackingNotificationData()))
          && (this.launchOnWake == that.getLaunchOnWake())
          && (this.ongoingActivityStyle == that.isOngoingActivityStyle())
          && ((this.supplementalData == null) ? (that.getSupplementalData() == null) : this.supplementalData.equals(that.getSupplementalData()))
          && (this.fullSync == that.isFullSync())
          && (this.emergency == that.isEmergency())
          && (this.fromMcu == that.isFromMcu())
          && (this.groupConversation == that.isGroupConversation())
          && ((this.fullScreenIntent == null) ? (that.getFullScreenIntent() == null) : this.fullScreenIntent.equals(that.getFullScreenIntent()))
          && ((this.group == null) ? (that.getGroup() == null) : this.group.equals(that.getGroup()))
          && (this.flags == that.getFlags())
          && (this.userId == that.getUserId())
          && ((this.hapticResourcePackage == null) ? (that.getHapticResourcePackage() == null) : this.hapticResourcePackage.equals(that.getHapticResourcePackage()))
          && (this.hapticResourceId == that.getHapticResourceId())
          && ((this.summaryText == null) ? (that.getSummaryText() == null) : this.summaryText.equals(that.getSummaryText()))
          && (this.workProfile == that.isWorkProfile())
          && (this.hasPresented == that.getHasPresented())
          && (this.streamIdHashCode == that.getStreamIdHashCode())
          && ((this.bridgedContentIntentId == null) ? (that.getBridgedContentIntentId() == null) : this.bridgedContentIntentId.equals(that.getBridgedContentIntentId()))
          && ((this.messageStyleUser == null) ? (that.getMessageStyleUser() == null) : this.messageStyleUser.equals(that.getMessageStyleUser()))
          && (this.groupAlertBehavior == that.getGroupAlertBehavior())
          && (this.shouldVibrate == that.getShouldVibrate())
          && (this.hasSound == that.getHasSound());
    }
    // Any object that is not a StreamItemData is never equal.
    return false;
  }

  /**
   * Folds every field into one int, in the same order as equals, by multiplying the running value
   * by 1000003 and then xoring in each field's hash. The same inputs therefore always give the
   * same result.
   */
  @Override
  public int hashCode() {
    // Starts from 1 rather than 0, so the first multiply gives a nonzero value.
    int h = 1;
    // The first step gives h = 1 * 1000003 = 1000003. Later multiplies overflow and wrap in int
    // arithmetic, which keeps field order significant.
    h *= 1000003;
    h ^= hiddenReason.hashCode();
    h *= 1000003;
    h ^= filteredReason.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= forCollectedNotification ? 1231 : 1237;
    h *= 1000003;
    h ^= forSideChannelNotification ? 1231 : 1237;
    h *= 1000003;
    // A null nullable field contributes 0, matching the null-aware check in equals.
    h ^= (remoteNodeId == null) ? 0 : remoteNodeId.hashCode();
    h *= 1000003;
    h ^= originalPackageName.hashCode();
    h *= 1000003;
    h ^= localPackageName.hashCode();
    h *= 1000003;
    h ^= (tag == null) ? 0 : tag.hashCode();
    h *= 1000003;
    h ^= (appName == null) ? 0 : appName.hashCode();
    h *= 1000003;
    h ^= (changeLog == null) ? 0 : changeLog.hashCode();
    h *= 1000003;
    // Xors the high half of the long into the low half, and the compound assignment then keeps
    // only the low 32 bits. Example: postTime 0x0000000100000002 gives 1 ^ 0x0000000100000002 =
    // 0x0000000100000003, so 3 is xored into h.
    h ^= (postTime >>> 32) ^ postTime;
    h *= 1000003;
    h ^= (originalPostTime >>> 32) ^ originalPostTime;
    h *= 1000003;
    h ^= (lastDiffedTime >>> 32) ^ lastDiffedTime;
    h *= 1000003;
    h ^= (lastPostedAsInterruptiveTime >>> 32) ^ lastPostedAsInterruptiveTime;
    h *= 1000003;
    h ^= (lastOngoingTime >>> 32) ^ lastOngoingTime;
    h *= 1000003;
    h ^= matchesInterruptionFilter ? 1231 : 1237;
    h *= 1000003;
    h ^= local ? 1231 : 1237;
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    // Hashes the array contents, so it agrees with Arrays.equals in equals; a null array hashes to
    // 0.
    h ^= Arrays.hashCode(vibrationPattern);
    h *= 1000003;
    h ^= (deleteIntent == null) ? 0 : deleteIntent.hashCode();
    h *= 1000003;
    h ^= autoCancel ? 1231 : 1237;
    h *= 1000003;
    h ^= (contentIntentNearbyNodeRequired == null) ? 0 : contentIntentNearbyNodeRequired.hashCode();
    h *= 1000003;
    h ^= announceFromPushdown ? 1231 : 1237;
    h *= 1000003;
    h ^= interruptive ? 1231 : 1237;
    h *= 1000003;
    h ^= ongoing ? 1231 : 1237;
    h *= 1000003;
    h ^= (remoteStreamItemId == null) ? 0 : remoteStreamItemId.hashCode();
    h *= 1000003;
    h ^= mediaStyle ? 1231 : 1237;
    h *= 1000003;
    // No null guard, because filteringData is required; the same holds for imageProvider, sortKey
    // and the list fields.
    h ^= filteringData.hashCode();
    h *= 1000003;
    h ^= (channel == null) ? 0 : channel.hashCode();
    h *= 1000003;
    h ^= notClearable ? 1231 : 1237;
    h *= 1000003;
    h ^= dismissable ? 1231 : 1237;
    h *= 1000003;
    h ^= localOnly ? 1231 : 1237;
    h *= 1000003;
    // An int field is xored in unchanged, so color 0 leaves h as it was after the multiply.
    h ^= color;
    h *= 1000003;
    h ^= (creationTimeMs >>> 32) ^ creationTimeMs;
    h *= 1000003;
    h ^= ancs ? 1231 : 1237;
    h *= 1000003;
    h ^= (accessibilityEventPrototype == null) ? 0 : accessibilityEventPrototype.hashCode();
    h *= 1000003;
    h ^= imageProvider.hashCode();
    h *= 1000003;
    h ^= isMediaNotification ? 1231 : 1237;
    h *= 1000003;
    // Called without a null check; autoBuild guarantees a list, possibly empty.
    h ^= wearableActions.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (tickerText == null) ? 0 : tickerText.hashCode();
    h *= 1000003;
    h ^= (bigTitle == null) ? 0 : bigTitle.hashCode();
    h *= 1000003;
    h ^= (contentText == null) ? 0 : contentText.hashCode();
    h *= 1000003;
    h ^= (bigText == null) ? 0 : bigText.hashCode();
    h *= 1000003;
    h ^= (mediaSessionToken == null) ? 0 : mediaSessionToken.hashCode();
    h *= 1000003;
    h ^= actions.hashCode();
    h *= 1000003;
    h ^= (pausedAt >>> 32) ^ pausedAt;
    h *= 1000003;
    h ^= (when >>> 32) ^ when;
    h *= 1000003;
    h ^= showWhen ? 1231 : 1237;
    h *= 1000003;
    h ^= showChronometer ? 1231 : 1237;
    h *= 1000003;
    h ^= chronometerCountDown ? 1231 : 1237;
    h *= 1000003;
    h ^= textLines.hashCode();
    h *= 1000003;
    h ^= (subText == null) ? 0 : subText.hashCode();
    h *= 1000003;
    h ^= contentActionIndex;
    h *= 1000003;
    h ^= startScrollBottom ? 1231 : 1237;
    h *= 1000003;
    // Bundle keeps Object's identity hash, which matches its identity-based equals.
    h ^= (customDisplayBundle == null) ? 0 : customDisplayBundle.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : displayName.hashCode();
    h *= 1000003;
    h ^= (conversationTitle == null) ? 0 : conversationTitle.hashCode();
    h *= 1000003;
    h ^= messages.hashCode();
    h *= 1000003;
    h ^= pendingMessages.hashCode();
    h *= 1000003;
    h ^= (messageImageProvider == null) ? 0 : messageImageProvider.hashCode();
    h *= 1000003;
    h ^= isContentIntentAvailableOffline ? 1231 : 1237;
    h *= 1000003;
    h ^= (contentIntent == null) ? 0 : contentIntent.hashCode();
    h *= 1000003;
    h ^= (bridgedContentIntent == null) ? 0 : bridgedContentIntent.hashCode();
    h *= 1000003;
    h ^= priority;
    h *= 1000003;
    h ^= onlyAlertOnce ? 1231 : 1237;
    h *= 1000003;
    h ^= (bridgeTag == null) ? 0 : bridgeTag.hashCode();
    h *= 1000003;
    h ^= (groupKey == null) ? 0 : groupKey.hashCode();
    h *= 1000003;
    h ^= hasGroupSummary ? 1231 : 1237;
    h *= 1000003;
    h ^= sortKey.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    h *= 1000003;
    h ^= people.hashCode();
    h *= 1000003;
    // Uses the same bit pattern as equals, so 0.0f and -0.0f hash differently, consistent with
    // their comparing unequal.
    h ^= Float.floatToIntBits(progress);
    h *= 1000003;
    h ^= isIndeterminateProgress ? 1231 : 1237;
    h *= 1000003;
    h ^= doesContentIntentLaunchActivity ? 1231 : 1237;
    h *= 1000003;
    h ^= (backingNotificationData == null) ? 0 : backingNotificationData.hashCode();
    h *= 1000003;
    h ^= launchOnWake ? 1231 : 1237;
    h *= 1000003;
    h ^= ongoingActivityStyle ? 1231 : 1237;
    h *= 1000003;
    h ^= (supplementalData == null) ? 0 : supplementalData.hashCode();
    h *= 1000003;
    h ^= fullSync ? 1231 : 1237;
    h *= 1000003;
    h ^= emergency ? 1231 : 1237;
    h *= 1000003;
    h ^= fromMcu ? 1231 : 1237;
    h *= 1000003;
    h ^= groupConversation ? 1231 : 1237;
    h *= 1000003;
    h ^= (fullScreenIntent == null) ? 0 : fullScreenIntent.hashCode();
    h *= 1000003;
    h ^= (group == null) ? 0 : group.hashCode();
    h *= 1000003;
    // flags, userId and hapticResourceId are plain ints xored in as they are.
    h ^= flags;
    h *= 1000003;
    h ^= userId;
    h *= 1000003;
    h ^= (hapticResourcePackage == null) ? 0 : hapticResourcePackage.hashCode();
    h *= 1000003;
    h ^= hapticResourceId;
    h *= 1000003;
    h ^= (summaryText == null) ? 0 : summaryText.hashCode();
    h *= 1000003;
    h ^= workProfile ? 1231 : 1237;
    h *= 1000003;
    h ^= hasPresented ? 1231 : 1237;
    h *= 1000003;
    h ^= streamIdHashCode;
    h *= 1000003;
    h ^= (bridgedContentIntentId == null) ? 0 : bridgedContentIntentId.hashCode();
    h *= 1000003;
    h ^= (messageStyleUser == null) ? 0 : messageStyleUser.hashCode();
    h *= 1000003;
    h ^= groupAlertBehavior;
    h *= 1000003;
    h ^= shouldVibrate ? 1231 : 1237;
    h *= 1000003;
    h ^= hasSound ? 1231 : 1237;
    // The result depends on every field, so changing any referenced mutable object, such as the
    // vibration array, changes it.
    return h;
  }

  /**
   * Creates a builder filled from this object's getters. Every required property is then already
   * set, so calling autoBuild at once rebuilds an equal object.
   */
  @Override
  public StreamItemData.Builder toBuilder() {
    // Lists, the vibration array and the Bundles are shared by reference with the new builder.
    // wearableActionsBuilder or actionsBuilder copies the existing list into a fresh list builder
    // only when first called.
    return new AutoValue_StreamItemData$Builder(this);
  }

}
