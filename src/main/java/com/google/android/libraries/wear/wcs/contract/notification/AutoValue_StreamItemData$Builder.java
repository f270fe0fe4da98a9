package com.google.android.libraries.wear.wcs.contract.notification;

import androidx.core.app.Person;
import com.google.common.collect.ImmutableList;

import com.google.common.base.Optional;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.UserHandle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

import java.util.List;



/**
 * Mutable builder for StreamItemData. Primitive properties are held boxed so that null means not
 * set yet. autoBuild turns those nulls into a single error for the required ones.
 */
final class AutoValue_StreamItemData$Builder extends StreamItemData.Builder {

  private HiddenReason hiddenReason;

  private FilterReason filteredReason;

  private Boolean forCollectedNotification;

  private Boolean forSideChannelNotification;

  private String remoteNodeId;

  private String originalPackageName;

  private String localPackageName;

  private String tag;

  private String appName;

  private StreamItemChangeLog changeLog;

  private Long postTime;

  private Long originalPostTime;

  private Long lastDiffedTime;

  private Long lastPostedAsInterruptiveTime;

  private Long lastOngoingTime;

  private Boolean matchesInterruptionFilter;

  private Boolean local;

  private UserHandle user;

  private long[] vibrationPattern;

  private PendingIntent deleteIntent;

  private Boolean autoCancel;

  private String contentIntentNearbyNodeRequired;

  private Boolean announceFromPushdown;

  private Boolean interruptive;

  private Boolean ongoing;

  private RemoteStreamItemId remoteStreamItemId;

  private Boolean mediaStyle;

  private FilteringData filteringData;

  private CwChannel channel;

  private Boolean notClearable;

  private Boolean dismissable;

  private Boolean localOnly;

  private Integer color;

  private Long creationTimeMs;

  private Boolean ancs;

  private AccessibilityEvent accessibilityEventPrototype;

  private StreamItemImageLoader imageProvider;

  private Boolean isMediaNotification;

  /**
   * Each list with a sub-builder is held either as a finished list here or as a live builder
   * below, never both at once. Opening the builder moves the list into it and clears this field.
   */
  private ImmutableList wearableActions;

  private ImmutableList.Builder wearableActionsBuilderValue;

  private CharSequence title;

  private CharSequence tickerText;

  private CharSequence bigTitle;

  private CharSequence contentText;

  private CharSequence bigText;

  private MediaSessionCompat.Token mediaSessionToken;

  private ImmutableList actions;

  private ImmutableList.Builder actionsBuilderValue;

  private Long pausedAt;

  private Long when;

  private Boolean showWhen;

  private Boolean showChronometer;

  private Boolean chronometerCountDown;

  private ImmutableList textLines;

  private CharSequence subText;

  private Integer contentActionIndex;

  private Boolean startScrollBottom;

  private Bundle customDisplayBundle;

  private CharSequence displayName;

  private CharSequence conversationTitle;

  private ImmutableList messages;

  private ImmutableList pendingMessages;

  private MessageImageProvider messageImageProvider;

  private Boolean isContentIntentAvailableOffline;

  private PendingIntent contentIntent;

  private PendingIntent bridgedContentIntent;

  private Integer priority;

  private Boolean onlyAlertOnce;

  private String bridgeTag;

  private String groupKey;

  private Boolean hasGroupSummary;

  private String sortKey;

  private String category;

  private ImmutableList people;

  private Float progress;

  private Boolean isIndeterminateProgress;

  private Boolean doesContentIntentLaunchActivity;

  private BackingNotificationData backingNotificationData;

  private Boolean launchOnWake;

  private Boolean ongoingActivityStyle;

  private Bundle supplementalData;
  private Boolean fullSync;
  private Boolean emergency;
  private Boolean fromMcu;
  private Boolean groupConversation;
  private PendingIntent fullScreenIntent;
  private String group;
  private Integer flags;
  private Integer userId;
  private String hapticResourcePackage;
  private Integer hapticResourceId;
  private CharSequence summaryText;
  private Boolean workProfile;
  private Boolean hasPresented;
  private Integer streamIdHashCode;
  private String bridgedContentIntentId;
  private Person messageStyleUser;
  private Integer groupAlertBehavior;
  private Boolean shouldVibrate;
  private Boolean hasSound;

  @Override
  public ImmutableList getActions() {
    // While a sub-builder is open, each call builds a new snapshot from it. Additions made
    // afterwards through the builder do not appear in a list already returned.
    if (actionsBuilderValue != null) {
      return actionsBuilderValue.build();
    }
    // With neither a list nor a builder set, the empty default is stored, so repeated calls return
    // the same list.
    if (actions == null) {
      actions = ImmutableList.of();
    }
    return actions;
  }

  @Override
  public ImmutableList.Builder actionsBuilder() {
    // Created at most once; later calls return the same builder, so additions accumulate across
    // calls.
    if (actionsBuilderValue == null) {
      if (this.actions == null) {
        actionsBuilderValue = ImmutableList.builder();
      } else {
        // Existing actions are copied into the new builder and the list field is cleared. The
        // builder is then the single source, and autoBuild cannot pick up the stale list.
        actionsBuilderValue = ImmutableList.builder();
        actionsBuilderValue.addAll(actions);
        actions = null;
      }
    }
    return actionsBuilderValue;
  }

  /**
   * Validates the properties and creates the item. The builder is not reset afterwards, so it can
   * be changed and built again.
   */
  @Override
  public StreamItemData autoBuild() {
    // List sub-builders are resolved before the required-property check. wearableActions and
    // actions fall back to an empty list, so they are never reported missing. textLines, messages,
    // pendingMessages and people have no default and must be set.
    if (wearableActionsBuilderValue != null) {
      this.wearableActions = wearableActionsBuilderValue.build();
    } else if (this.wearableActions == null) {
      this.wearableActions = ImmutableList.of();
    }
    if (actionsBuilderValue != null) {
      this.actions = actionsBuilderValue.build();
    } else if (this.actions == null) {
      this.actions = ImmutableList.of();
    }
    // Names of all unset required properties are collected so that one exception lists every gap,
    // each name with a leading space as separator. For example, unset postTime and sortKey give
    // "Missing required properties: postTime sortKey".
    String missing = "";
    // Only required properties are checked. Nullable ones such as remoteNodeId, tag, channel or
    // supplementalData pass through as null.
    if (this.hiddenReason == null) {
      missing += " hiddenReason";
    }
    if (this.filteredReason == null) {
      missing += " filteredReason";
    }
    if (this.forCollectedNotification == null) {
      missing += " forCollectedNotification";
    }
    if (this.forSideChannelNotification == null) {
      missing += " forSideChannelNotification";
    }
    if (this.originalPackageName == null) {
      missing += " originalPackageName";
    }
    if (this.localPackageName == null) {
      missing += " localPackageName";
    }
    if (this.postTime == null) {
      missing += " postTime";
    }
    if (this.originalPostTime == null) {
      missing += " originalPostTime";
    }
    if (this.lastDiffedTime == null) {
      missing += " lastDiffedTime";
    }
    if (this.lastPostedAsInterruptiveTime == null) {
      missing += " lastPostedAsInterruptiveTime";
    }
    if (this.lastOngoingTime == null) {
      missing += " lastOngoingTime";
    }
    if (this.matchesInterruptionFilter == null) {
      missing += " matchesInterruptionFilter";
    }
    if (this.local == null) {
      missing += " local";
    }
    if (this.autoCancel == null) {
      missing += " autoCancel";
    }
    if (this.announceFromPushdown == null) {
      missing += " announceFromPushdown";
    }
    if (this.interruptive == null) {
      missing += " interruptive";
    }
    if (this.ongoing == null) {
      missing += " ongoing";
    }
    if (this.mediaStyle == null) {
      missing += " mediaStyle";
    }
    if (this.filteringData == null) {
      missing += " filteringData";
    }
    if (this.notClearable == null) {
      missing += " notClearable";
    }
    if (this.dismissable == null) {
      missing += " dismissable";
    }
    if (this.localOnly == null) {
      missing += " localOnly";
    }
    if (this.color == null) {
      missing += " color";
    }
    if (this.creationTimeMs == null) {
      missing += " creationTimeMs";
    }
    if (this.ancs == null) {
      missing += " ancs";
    }
    if (this.imageProvider == null) {
      missing += " imageProvider";
    }
    if (this.isMediaNotification == null) {
      missing += " isMediaNotification";
    }
    if (this.pausedAt == null) {
      missing += " pausedAt";
    }
    if (this.when == null) {
      missing += " when";
    }
    if (this.showWhen == null) {
      missing += " showWhen";
    }
    if (this.showChronometer == null) {
      missing += " showChronometer";
    }
    if (this.chronometerCountDown == null) {
      missing += " chronometerCountDown";
    }
    if (this.textLines == null) {
      missing += " textLines";
    }
    if (this.contentActionIndex == null) {
      missing += " contentActionIndex";
    }
    if (this.startScrollBottom == null) {
      missing += " startScrollBottom";
    }
    if (this.messages == null) {
      missing += " messages";
    }
    if (this.pendingMessages == null) {
      missing += " pendingMessages";
    }
    if (this.isContentIntentAvailableOffline == null) {
      missing += " isContentIntentAvailableOffline";
    }
    if (this.priority == null) {
      missing += " priority";
    }
    if (this.onlyAlertOnce == null) {
      missing += " onlyAlertOnce";
    }
    if (this.hasGroupSummary == null) {
      missing += " hasGroupSummary";
    }
    if (this.sortKey == null) {
      missing += " sortKey";
    }
    if (this.people == null) {
      missing += " people";
    }
    if (this.progress == null) {
      missing += " progress";
    }
    if (this.isIndeterminateProgress == null) {
      missing += " isIndeterminateProgress";
    }
    if (this.doesContentIntentLaunchActivity == null) {
      missing += " doesContentIntentLaunchActivity";
    }
    if (this.launchOnWake == null) {
      missing += " launchOnWake";
    }
    if (this.ongoingActivityStyle == null) {
      missing += " ongoingActivityStyle";
    }
    if (this.fullSync == null) {
      missing += " fullSync";
    }
    if (this.emergency == null) {
      missing += " emergency";
    }
    if (this.fromMcu == null) {
      missing += " fromMcu";
    }
    if (this.groupConversation == null) {
      missing += " groupConversation";
    }
    if (this.flags == null) {
      missing += " flags";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.hapticResourceId == null) {
      missing += " hapticResourceId";
    }
    if (this.workProfile == null) {
      missing += " workProfile";
    }
    if (this.hasPresented == null) {
      missing += " hasPresented";
    }
    if (this.streamIdHashCode == null) {
      missing += " streamIdHashCode";
    }
    if (this.groupAlertBehavior == null) {
      missing += " groupAlertBehavior";
    }
    if (this.shouldVibrate == null) {
      missing += " shouldVibrate";
    }
    if (this.hasSound == null) {
      missing += " hasSound";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Every boxed value unboxed here was checked non-null above, so unboxing cannot throw.
    return new AutoValue_StreamItemData(
        this.hiddenReason,
        this.filteredReason,
        this.forCollectedNotification,
        this.forSideChannelNotification,
        this.remoteNodeId,
        this.originalPackageName,
        this.localPackageName,
        this.tag,
        this.appName,
        this.changeLog,
        this.postTime,
        this.originalPostTime,
        this.lastDiffedTime,
        this.lastPostedAsInterruptiveTime,
        this.lastOngoingTime,
        this.matchesInterruptionFilter,
        this.local,
        this.user,
        this.vibrationPattern,
        this.deleteIntent,
        this.autoCancel,
        this.contentIntentNearbyNodeRequired,
        this.announceFromPushdown,
        this.interruptive,
        this.ongoing,
        this.remoteStreamItemId,
        this.mediaStyle,
        this.filteringData,
        this.channel,
        this.notClearable,
        this.dismissable,
        this.localOnly,
        this.color,
        this.creationTimeMs,
        this.ancs,
        this.accessibilityEventPrototype,
        this.imageProvider,
        this.isMediaNotification,
        this.wearableActions,
        this.title,
        this.tickerText,
        this.bigTitle,
        this.contentText,
        this.bigText,
        this.mediaSessionToken,
        this.actions,
        this.pausedAt,
        this.when,
        this.showWhen,
        this.showChronometer,
        this.chronometerCountDown,
        this.textLines,
        this.subText,
        this.contentActionIndex,
        this.startScrollBottom,
        this.customDisplayBundle,
        this.displayName,
        this.conversationTitle,
        this.messages,
        this.pendingMessages,
        this.messageImageProvider,
        this.isContentIntentAvailableOffline,
        this.contentIntent,
        this.bridgedContentIntent,
        this.priority,
        this.onlyAlertOnce,
        this.bridgeTag,
        this.groupKey,
        this.hasGroupSummary,
        this.sortKey,
        this.category,
        this.people,
        this.progress,
        this.isIndeterminateProgress,
        this.doesContentIntentLaunchActivity,
        this.backingNotificationData,
        this.launchOnWake,
        this.ongoingActivityStyle,
        this.supplementalData,
        this.fullSync,
        this.emergency,
        this.fromMcu,
        this.groupConversation,
        this.fullScreenIntent,
        this.group,
        this.flags,
        this.userId,
        this.hapticResourcePackage,
        this.hapticResourceId,
        this.summaryText,
        this.workProfile,
        this.hasPresented,
        this.streamIdHashCode,
        this.bridgedContentIntentId,
        this.messageStyleUser,
        this.groupAlertBehavior,
        this.shouldVibrate,
        this.hasSound);
  }

  @Override
  public int getContentActionIndex() {
    // Reading an unset required property throws an IllegalStateException naming it, rather than a
    // NullPointerException from unboxing.
    if (contentActionIndex == null) {
      throw new IllegalStateException("Property \"contentActionIndex\" has not been set");
    }
    return contentActionIndex;
  }

  @Override
  public long getPostTime() {
    if (postTime == null) {
      throw new IllegalStateException("Property \"postTime\" has not been set");
    }
    return postTime;
  }

  @Override
  public ImmutableList getWearableActions() {
    // Follows the same sub-builder rules as getActions.
    if (wearableActionsBuilderValue != null) {
      return wearableActionsBuilderValue.build();
    }
    if (wearableActions == null) {
      wearableActions = ImmutableList.of();
    }
    return wearableActions;
  }

  @Override
  public boolean isMediaStyle() {
    if (mediaStyle == null) {
      throw new IllegalStateException("Property \"mediaStyle\" has not been set");
    }
    return mediaStyle;
  }

  @Override
  public boolean isOngoing() {
    if (ongoing == null) {
      throw new IllegalStateException("Property \"ongoing\" has not been set");
    }
    return ongoing;
  }

  @Override
  public boolean isOngoingActivityStyle() {
    if (ongoingActivityStyle == null) {
      throw new IllegalStateException("Property \"ongoingActivityStyle\" has not been set");
    }
    return ongoingActivityStyle;
  }

  @Override
  public StreamItemData.Builder setPeople(List people) {
    // Replaces any earlier people value. Like the other list setters, it goes through
    // ImmutableList.copyOf.
    this.people = ImmutableList.copyOf(people);
    return this;
  }

  @Override
  public StreamItemData.Builder setTextLines(List textLines) {
    this.textLines = ImmutableList.copyOf(textLines);
    return this;
  }

  @Override
  public ImmutableList.Builder wearableActionsBuilder() {
    // Mirrors actionsBuilder: it moves any existing wearableActions into the builder and clears
    // the list field.
    if (wearableActionsBuilderValue == null) {
      if (this.wearableActions == null) {
        wearableActionsBuilderValue = ImmutableList.builder();
      } else {
        wearableActionsBuilderValue = ImmutableList.builder();
        wearableActionsBuilderValue.addAll(wearableActions);
        wearableActions = null;
      }
    }
    return wearableActionsBuilderValue;
  }

  /**
   * Seeds every property from an existing item through its getters. When source is an
   * AutoValue_StreamItemData, every required property ends up set, so autoBuild succeeds without
   * further calls. Sub-builders start null, and a later actionsBuilder or wearableActionsBuilder
   * call starts from the copied lists.
   */
  AutoValue_StreamItemData$Builder(StreamItemData source) {
    this.hiddenReason = source.getHiddenReason();
    this.filteredReason = source.getFilteredReason();
    this.forCollectedNotification = source.isForCollectedNotification();
    this.forSideChannelNotification = source.isForSideChannelNotification();
    this.remoteNodeId = source.getRemoteNodeId();
    this.originalPackageName = source.getOriginalPackageName();
    this.localPackageName = source.getLocalPackageName();
    this.tag = source.getTag();
    this.appName = source.getAppName();
    this.changeLog = source.getChangeLog();
    this.postTime = source.getPostTime();
    this.originalPostTime = source.getOriginalPostTime();
    this.lastDiffedTime = source.getLastDiffedTime();
    this.lastPostedAsInterruptiveTime = source.getLastPostedAsInterruptiveTime();
    this.lastOngoingTime = source.getLastOngoingTime();
    this.matchesInterruptionFilter = source.getMatchesInterruptionFilter();
    this.local = source.isLocal();
    this.user = source.getUser();
    // The array reference is shared with the source item, not duplicated.
    this.vibrationPattern = source.getVibrationPattern();
    this.deleteIntent = source.getDeleteIntent();
    this.autoCancel = source.isAutoCancel();
    this.contentIntentNearbyNodeRequired = source.getContentIntentNearbyNodeRequired();
    this.announceFromPushdown = source.isAnnounceFromPushdown();
    this.interruptive = source.isInterruptive();
    this.ongoing = source.isOngoing();
    this.remoteStreamItemId = source.getRemoteStreamItemId();
    this.mediaStyle = source.isMediaStyle();
    this.filteringData = source.getFilteringData();
    this.channel = source.getChannel();
    this.notClearable = source.isNotClearable();
    this.dismissable = source.isDismissable();
    this.localOnly = source.isLocalOnly();
    this.color = source.getColor();
    this.creationTimeMs = source.getCreationTimeMs();
    this.ancs = source.isAncs();
    this.accessibilityEventPrototype = source.getAccessibilityEventPrototype();
    this.imageProvider = source.getImageProvider();
    this.isMediaNotification = source.getIsMediaNotification();
    this.wearableActions = source.getWearableActions();
    this.title = source.getTitle();
    this.tickerText = source.getTickerText();
    this.bigTitle = source.getBigTitle();
    this.contentText = source.getContentText();
    this.bigText = source.getBigText();
    this.mediaSessionToken = source.getMediaSessionToken();
    this.actions = source.getActions();
    this.pausedAt = source.getPausedAt();
    this.when = source.getWhen();
    this.showWhen = source.getShowWhen();
    this.showChronometer = source.getShowChronometer();
    this.chronometerCountDown = source.getChronometerCountDown();
    this.textLines = source.getTextLines();
    this.subText = source.getSubText();
    this.contentActionIndex = source.getContentActionIndex();
    this.startScrollBottom = source.getStartScrollBottom();
    this.customDisplayBundle = source.getCustomDisplayBundle();
    this.displayName = source.getDisplayName();
    this.conversationTitle = source.getConversationTitle();
    this.messages = source.getMessages();
    this.pendingMessages = source.getPendingMessages();
    this.messageImageProvider = source.getMessageImageProvider();
    this.isContentIntentAvailableOffline = source.getIsContentIntentAvailableOffline();
    this.contentIntent = source.getContentIntent();
    this.bridgedContentIntent = source.getBridgedContentIntent();
    this.priority = source.getPriority();
    this.onlyAlertOnce = source.getOnlyAlertOnce();
    this.bridgeTag = source.getBridgeTag();
    this.groupKey = source.getGroupKey();
    this.hasGroupSummary = source.getHasGroupSummary();
    this.sortKey = source.getSortKey();
    this.category = source.getCategory();
    this.people = source.getPeople();
    this.progress = source.getProgress();
    this.isIndeterminateProgress = source.getIsIndeterminateProgress();
    this.doesContentIntentLaunchActivity = source.getDoesContentIntentLaunchActivity();
    this.backingNotificationData = source.getBackingNotificationData();
    this.launchOnWake = source.getLaunchOnWake();
    this.ongoingActivityStyle = source.isOngoingActivityStyle();
    this.supplementalData = source.getSupplementalData();
    this.fullSync = source.isFullSync();
    this.emergency = source.isEmergency();
    this.fromMcu = source.isFromMcu();
    this.groupConversation = source.isGroupConversation();
    this.fullScreenIntent = source.getFullScreenIntent();
    this.group = source.getGroup();
    this.flags = source.getFlags();
    this.userId = source.getUserId();
    this.hapticResourcePackage = source.getHapticResourcePackage();
    this.hapticResourceId = source.getHapticResourceId();
    this.summaryText = source.getSummaryText();
    this.workProfile = source.isWorkProfile();
    this.hasPresented = source.getHasPresented();
    this.streamIdHashCode = source.getStreamIdHashCode();
    this.bridgedContentIntentId = source.getBridgedContentIntentId();
    this.messageStyleUser = source.getMessageStyleUser();
    this.groupAlertBehavior = source.getGroupAlertBehavior();
    this.shouldVibrate = source.getShouldVibrate();
    this.hasSound = source.getHasSound();
  }

  @Override
  public StreamItemData.Builder setPeople(String... people) {
    this.people = ImmutableList.copyOf(people);
    return this;
  }

  @Override
  public StreamItemData.Builder setTextLines(CharSequence... textLines) {
    this.textLines = ImmutableList.copyOf(textLines);
    return this;
  }

  /**
   * Starts with every property unset; each required property must be set before autoBuild.
   */
  public AutoValue_StreamItemData$Builder() {
  }

  /**
   * Nullable properties return null when unset rather than throwing.
   */
  @Override
  public CharSequence getBigTitle() {
    return bigTitle;
  }

  @Override
  public Optional getFilteringData() {
    // Unlike the throwing getters, an unset filteringData comes back as the absent Optional, so
    // callers can test for it before building.
    if (filteringData == null) {
      return Optional.absent();
    }
    return Optional.of(filteringData);
  }

  @Override
  public String getGroupKey() {
    return groupKey;
  }

  @Override
  public StreamItemImageLoader getImageProvider() {
    // imageProvider is required, so reading it before it is set throws.
    if (imageProvider == null) {
      throw new IllegalStateException("Property \"imageProvider\" has not been set");
    }
    return imageProvider;
  }

  @Override
  public String getLocalPackageName() {
    if (localPackageName == null) {
      throw new IllegalStateException("Property \"localPackageName\" has not been set");
    }
    return localPackageName;
  }

  @Override
  public MessageImageProvider getMessageImageProvider() {
    return messageImageProvider;
  }

  @Override
  public ImmutableList getMessages() {
    if (messages == null) {
      throw new IllegalStateException("Property \"messages\" has not been set");
    }
    return messages;
  }

  @Override
  public Optional getOriginalPackageName() {
    // An unset originalPackageName is reported as absent rather than by throwing.
    if (originalPackageName == null) {
      return Optional.absent();
    }
    return Optional.of(originalPackageName);
  }

  @Override
  public Optional getOriginalPostTime() {
    // The present value is the boxed Long; absent means the property has not been set.
    if (originalPostTime == null) {
      return Optional.absent();
    }
    return Optional.of(originalPostTime);
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  /**
   * Sets the value for {@link StreamItemData#getAccessibilityEventPrototype}.
   *
   * @param accessibilityEventPrototype the value for {@code accessibilityEventPrototype}.
   */
  @Override
  public StreamItemData.Builder setAccessibilityEventPrototype(AccessibilityEvent accessibilityEventPrototype) {
    this.accessibilityEventPrototype = accessibilityEventPrototype;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isAncs}.
   *
   * @param ancs the value for {@code ancs}.
   */
  @Override
  public StreamItemData.Builder setAncs(boolean ancs) {
    // A primitive setter boxes the value, which marks the property as set; no setter shown returns
    // a property to unset.
    this.ancs = ancs;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isAnnounceFromPushdown}.
   *
   * @param announceFromPushdown the value for {@code announceFromPushdown}.
   */
  @Override
  public StreamItemData.Builder setAnnounceFromPushdown(boolean announceFromPushdown) {
    this.announceFromPushdown = announceFromPushdown;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getAppName}.
   *
   * @param appName the value for {@code appName}.
   */
  @Override
  public StreamItemData.Builder setAppName(String appName) {
    this.appName = appName;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isAutoCancel}.
   *
   * @param autoCancel the value for {@code autoCancel}.
   */
  @Override
  public StreamItemData.Builder setAutoCancel(boolean autoCancel) {
    this.autoCancel = autoCancel;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getBackingNotificationData}.
   *
   * @param backingNotificationData the value for {@code backingNotificationData}.
   */
  @Override
  public StreamItemData.Builder setBackingNotificationData(BackingNotificationData backingNotificationData) {
    this.backingNotificationData = backingNotificationData;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getBigText}.
   *
   * @param bigText the value for {@code bigText}.
   */
  @Override
  public StreamItemData.Builder setBigText(CharSequence bigText) {
    this.bigText = bigText;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getBigTitle}.
   *
   * @param bigTitle the value for {@code bigTitle}.
   */
  @Override
  public StreamItemData.Builder setBigTitle(CharSequence bigTitle) {
    this.bigTitle = bigTitle;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getBridgeTag}.
   *
   * @param bridgeTag the value for {@code bridgeTag}.
   */
  @Override
  public StreamItemData.Builder setBridgeTag(String bridgeTag) {
    this.bridgeTag = bridgeTag;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getBridgedContentIntent}.
   *
   * @param bridgedContentIntent the value for {@code bridgedContentIntent}.
   */
  @Override
  public StreamItemData.Builder setBridgedContentIntent(PendingIntent bridgedContentIntent) {
    this.bridgedContentIntent = bridgedContentIntent;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getCategory}.
   *
   * @param category the value for {@code category}.
   */
  @Override
  public StreamItemData.Builder setCategory(String category) {
    this.category = category;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getChangeLog}.
   *
   * @param changeLog the value for {@code changeLog}.
   */
  @Override
  public StreamItemData.Builder setChangeLog(StreamItemChangeLog changeLog) {
    this.changeLog = changeLog;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getChannel}.
   *
   * @param channel the value for {@code channel}.
   */
  @Override
  public StreamItemData.Builder setChannel(CwChannel channel) {
    this.channel = channel;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getChronometerCountDown}.
   *
   * @param chronometerCountDown the value for {@code chronometerCountDown}.
   */
  @Override
  public StreamItemData.Builder setChronometerCountDown(boolean chronometerCountDown) {
    this.chronometerCountDown = chronometerCountDown;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getColor}.
   *
   * @param color the value for {@code color}.
   */
  @Override
  public StreamItemData.Builder setColor(int color) {
    this.color = color;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getContentActionIndex}.
   *
   * @param contentActionIndex the value for {@code contentActionIndex}.
   */
  @Override
  public StreamItemData.Builder setContentActionIndex(int contentActionIndex) {
    // No range check is made against the actions list; any int is stored.
    this.contentActionIndex = contentActionIndex;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getContentIntent}.
   *
   * @param contentIntent the value for {@code contentIntent}.
   */
  @Override
  public StreamItemData.Builder setContentIntent(PendingIntent contentIntent) {
    this.contentIntent = contentIntent;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getContentIntentNearbyNodeRequired}.
   *
   * @param contentIntentNearbyNodeRequired the value for {@code contentIntentNearbyNodeRequired}.
   */
  @Override
  public StreamItemData.Builder setContentIntentNearbyNodeRequired(String contentIntentNearbyNodeRequired) {
    this.contentIntentNearbyNodeRequired = contentIntentNearbyNodeRequired;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getContentText}.
   *
   * @param contentText the value for {@code contentText}.
   */
  @Override
  public StreamItemData.Builder setContentText(CharSequence contentText) {
    this.contentText = contentText;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getConversationTitle}.
   *
   * @param conversationTitle the value for {@code conversationTitle}.
   */
  @Override
  public StreamItemData.Builder setConversationTitle(CharSequence conversationTitle) {
    this.conversationTitle = conversationTitle;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getCreationTimeMs}.
   *
   * @param creationTimeMs the value for {@code creationTimeMs}.
   */
  @Override
  public StreamItemData.Builder setCreationTimeMs(long creationTimeMs) {
    this.creationTimeMs = creationTimeMs;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getCustomDisplayBundle}.
   *
   * @param customDisplayBundle the value for {@code customDisplayBundle}.
   */
  @Override
  public StreamItemData.Builder setCustomDisplayBundle(Bundle customDisplayBundle) {
    this.customDisplayBundle = customDisplayBundle;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getDeleteIntent}.
   *
   * @param deleteIntent the value for {@code deleteIntent}.
   */
  @Override
  public StreamItemData.Builder setDeleteIntent(PendingIntent deleteIntent) {
    this.deleteIntent = deleteIntent;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isDismissable}.
   *
   * @param dismissable the value for {@code dismissable}.
   */
  @Override
  public StreamItemData.Builder setDismissable(boolean dismissable) {
    this.dismissable = dismissable;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getDisplayName}.
   *
   * @param displayName the value for {@code displayName}.
   */
  @Override
  public StreamItemData.Builder setDisplayName(CharSequence displayName) {
    this.displayName = displayName;
    return this;
  }

  @Override
  public StreamItemData.Builder setDoesContentIntentLaunchActivity(boolean doesContentIntentLaunchActivity) {
    this.doesContentIntentLaunchActivity = doesContentIntentLaunchActivity;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getSupplementalData}.
   *
   * @param supplementalData the value for {@code supplementalData}.
   */
  @Override
  public StreamItemData.Builder setSupplementalData(Bundle supplementalData) {
    this.supplementalData = supplementalData;
    return this;
  }

  @Override
  public StreamItemData.Builder setFullSync(boolean fullSync) {
    this.fullSync = fullSync;
    return this;
  }

  @Override
  public StreamItemData.Builder setEmergency(boolean emergency) {
    this.emergency = emergency;
    return this;
  }

  @Override
  public StreamItemData.Builder setFromMcu(boolean fromMcu) {
    this.fromMcu = fromMcu;
    return this;
  }

  @Override
  public StreamItemData.Builder setGroupConversation(boolean groupConversation) {
    this.groupConversation = groupConversation;
    return this;
  }

  @Override
  public StreamItemData.Builder setFullScreenIntent(PendingIntent fullScreenIntent) {
    this.fullScreenIntent = fullScreenIntent;
    return this;
  }

  @Override
  public StreamItemData.Builder setGroup(String group) {
    this.group = group;
    return this;
  }

  @Override
  public StreamItemData.Builder setFlags(int flags) {
    this.flags = flags;
    return this;
  }

  @Override
  public StreamItemData.Builder setUserId(int userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public StreamItemData.Builder setHapticResourcePackage(String hapticResourcePackage) {
    this.hapticResourcePackage = hapticResourcePackage;
    return this;
  }

  @Override
  public StreamItemData.Builder setHapticResourceId(int hapticResourceId) {
    this.hapticResourceId = hapticResourceId;
    return this;
  }

  @Override
  public StreamItemData.Builder setSummaryText(CharSequence summaryText) {
    this.summaryText = summaryText;
    return this;
  }

  @Override
  public StreamItemData.Builder setWorkProfile(boolean workProfile) {
    this.workProfile = workProfile;
    return this;
  }

  @Override
  public StreamItemData.Builder setHasPresented(boolean hasPresented) {
    this.hasPresented = hasPresented;
    return this;
  }

  @Override
  public StreamItemData.Builder setStreamIdHashCode(int streamIdHashCode) {
    this.streamIdHashCode = streamIdHashCode;
    return this;
  }

  @Override
  public StreamItemData.Builder setBridgedContentIntentId(String bridgedContentIntentId) {
    this.bridgedContentIntentId = bridgedContentIntentId;
    return this;
  }

  @Override
  public StreamItemData.Builder setMessageStyleUser(Person messageStyleUser) {
    this.messageStyleUser = messageStyleUser;
    return this;
  }

  @Override
  public StreamItemData.Builder setGroupAlertBehavior(int groupAlertBehavior) {
    this.groupAlertBehavior = groupAlertBehavior;
    return this;
  }

  @Override
  public StreamItemData.Builder setShouldVibrate(boolean shouldVibrate) {
    this.shouldVibrate = shouldVibrate;
    return this;
  }

  @Override
  public StreamItemData.Builder setHasSound(boolean hasSound) {
    this.hasSound = hasSound;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getFilteredReason}.
   *
   * @param filteredReason the value for {@code filteredReason}.
   */
  @Override
  public StreamItemData.Builder setFilteredReason(FilterReason filteredReason) {
    // Required reference properties reject null when set. The NullPointerException then points at
    // the caller instead of surfacing later as a missing property in autoBuild.
    if (filteredReason == null) {
      throw new NullPointerException("Null filteredReason");
    }
    this.filteredReason = filteredReason;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getFilteringData}.
   *
   * @param filteringData the value for {@code filteringData}.
   */
  @Override
  public StreamItemData.Builder setFilteringData(FilteringData filteringData) {
    if (filteringData == null) {
      throw new NullPointerException("Null filteringData");
    }
    this.filteringData = filteringData;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isForCollectedNotification}.
   *
   * @param forCollectedNotification the value for {@code forCollectedNotification}.
   */
  @Override
  public StreamItemData.Builder setForCollectedNotification(boolean forCollectedNotification) {
    this.forCollectedNotification = forCollectedNotification;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isForSideChannelNotification}.
   *
   * @param forSideChannelNotification the value for {@code forSideChannelNotification}.
   */
  @Override
  public StreamItemData.Builder setForSideChannelNotification(boolean forSideChannelNotification) {
    this.forSideChannelNotification = forSideChannelNotification;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getGroupKey}.
   *
   * @param groupKey the value for {@code groupKey}.
   */
  @Override
  public StreamItemData.Builder setGroupKey(String groupKey) {
    this.groupKey = groupKey;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getHasGroupSummary}.
   *
   * @param hasGroupSummary the value for {@code hasGroupSummary}.
   */
  @Override
  public StreamItemData.Builder setHasGroupSummary(boolean hasGroupSummary) {
    this.hasGroupSummary = hasGroupSummary;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getHiddenReason}.
   *
   * @param hiddenReason the value for {@code hiddenReason}.
   */
  @Override
  public StreamItemData.Builder setHiddenReason(HiddenReason hiddenReason) {
    if (hiddenReason == null) {
      throw new NullPointerException("Null hiddenReason");
    }
    this.hiddenReason = hiddenReason;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getImageProvider}.
   *
   * @param imageProvider the value for {@code imageProvider}.
   */
  @Override
  public StreamItemData.Builder setImageProvider(StreamItemImageLoader imageProvider) {
    if (imageProvider == null) {
      throw new NullPointerException("Null imageProvider");
    }
    this.imageProvider = imageProvider;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isInterruptive}.
   *
   * @param interruptive the value for {@code interruptive}.
   */
  @Override
  public StreamItemData.Builder setInterruptive(boolean interruptive) {
    this.interruptive = interruptive;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getIsContentIntentAvailableOffline}.
   *
   * @param isContentIntentAvailableOffline the value for {@code isContentIntentAvailableOffline}.
   */
  @Override
  public StreamItemData.Builder setIsContentIntentAvailableOffline(boolean isContentIntentAvailableOffline) {
    this.isContentIntentAvailableOffline = isContentIntentAvailableOffline;
    return this;
  }

  @Override
  public StreamItemData.Builder setIsIndeterminateProgress(boolean isIndeterminateProgress) {
    this.isIndeterminateProgress = isIndeterminateProgress;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getIsMediaNotification}.
   *
   * @param isMediaNotification the value for {@code isMediaNotification}.
   */
  @Override
  public StreamItemData.Builder setIsMediaNotification(boolean isMediaNotification) {
    this.isMediaNotification = isMediaNotification;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getLastDiffedTime}.
   *
   * @param lastDiffedTime the value for {@code lastDiffedTime}.
   */
  @Override
  public StreamItemData.Builder setLastDiffedTime(long lastDiffedTime) {
    this.lastDiffedTime = lastDiffedTime;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getLastOngoingTime}.
   *
   * @param lastOngoingTime the value for {@code lastOngoingTime}.
   */
  @Override
  public StreamItemData.Builder setLastOngoingTime(long lastOngoingTime) {
    this.lastOngoingTime = lastOngoingTime;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getLastPostedAsInterruptiveTime}.
   *
   * @param lastPostedAsInterruptiveTime the value for {@code lastPostedAsInterruptiveTime}.
   */
  @Override
  public StreamItemData.Builder setLastPostedAsInterruptiveTime(long lastPostedAsInterruptiveTime) {
    this.lastPostedAsInterruptiveTime = lastPostedAsInterruptiveTime;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getLaunchOnWake}.
   *
   * @param launchOnWake the value for {@code launchOnWake}.
   */
  @Override
  public StreamItemData.Builder setLaunchOnWake(boolean launchOnWake) {
    this.launchOnWake = launchOnWake;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isLocal}.
   *
   * @param local the value for {@code local}.
   */
  @Override
  public StreamItemData.Builder setLocal(boolean local) {
    this.local = local;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isLocalOnly}.
   *
   * @param localOnly the value for {@code localOnly}.
   */
  @Override
  public StreamItemData.Builder setLocalOnly(boolean localOnly) {
    this.localOnly = localOnly;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getLocalPackageName}.
   *
   * @param localPackageName the value for {@code localPackageName}.
   */
  @Override
  public StreamItemData.Builder setLocalPackageName(String localPackageName) {
    if (localPackageName == null) {
      throw new NullPointerException("Null localPackageName");
    }
    this.localPackageName = localPackageName;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getMatchesInterruptionFilter}.
   *
   * @param matchesInterruptionFilter the value for {@code matchesInterruptionFilter}.
   */
  @Override
  public StreamItemData.Builder setMatchesInterruptionFilter(boolean matchesInterruptionFilter) {
    this.matchesInterruptionFilter = matchesInterruptionFilter;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getMediaSessionToken}.
   *
   * @param mediaSessionToken the value for {@code mediaSessionToken}.
   */
  @Override
  public StreamItemData.Builder setMediaSessionToken(MediaSessionCompat.Token mediaSessionToken) {
    this.mediaSessionToken = mediaSessionToken;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isMediaStyle}.
   *
   * @param mediaStyle the value for {@code mediaStyle}.
   */
  @Override
  public StreamItemData.Builder setMediaStyle(boolean mediaStyle) {
    this.mediaStyle = mediaStyle;
    return this;
  }

  @Override
  public StreamItemData.Builder setMessageImageProvider(MessageImageProvider messageImageProvider) {
    this.messageImageProvider = messageImageProvider;
    return this;
  }

  @Override
  public StreamItemData.Builder setMessages(List messages) {
    // messages is required, so leaving it unset makes autoBuild fail; the same holds for
    // pendingMessages.
    this.messages = ImmutableList.copyOf(messages);
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isNotClearable}.
   *
   * @param notClearable the value for {@code notClearable}.
   */
  @Override
  public StreamItemData.Builder setNotClearable(boolean notClearable) {
    this.notClearable = notClearable;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#isOngoing}.
   *
   * @param ongoing the value for {@code ongoing}.
   */
  @Override
  public StreamItemData.Builder setOngoing(boolean ongoing) {
    this.ongoing = ongoing;
    return this;
  }

  @Override
  public StreamItemData.Builder setOngoingActivityStyle(boolean ongoingActivityStyle) {
    this.ongoingActivityStyle = ongoingActivityStyle;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getOnlyAlertOnce}.
   *
   * @param onlyAlertOnce the value for {@code onlyAlertOnce}.
   */
  @Override
  public StreamItemData.Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
    this.onlyAlertOnce = onlyAlertOnce;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getOriginalPackageName}.
   *
   * @param originalPackageName the value for {@code originalPackageName}.
   */
  @Override
  public StreamItemData.Builder setOriginalPackageName(String originalPackageName) {
    if (originalPackageName == null) {
      throw new NullPointerException("Null originalPackageName");
    }
    this.originalPackageName = originalPackageName;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getOriginalPostTime}.
   *
   * @param originalPostTime the value for {@code originalPostTime}.
   */
  @Override
  public StreamItemData.Builder setOriginalPostTime(long originalPostTime) {
    this.originalPostTime = originalPostTime;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getPausedAt}.
   *
   * @param pausedAt the value for {@code pausedAt}.
   */
  @Override
  public StreamItemData.Builder setPausedAt(long pausedAt) {
    this.pausedAt = pausedAt;
    return this;
  }

  @Override
  public StreamItemData.Builder setPendingMessages(List pendingMessages) {
    this.pendingMessages = ImmutableList.copyOf(pendingMessages);
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getPostTime}.
   *
   * @param postTime the value for {@code postTime}.
   */
  @Override
  public StreamItemData.Builder setPostTime(long postTime) {
    this.postTime = postTime;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getPriority}.
   *
   * @param priority the value for {@code priority}.
   */
  @Override
  public StreamItemData.Builder setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getProgress}.
   *
   * @param progress the value for {@code progress}.
   */
  @Override
  public StreamItemData.Builder setProgress(float progress) {
    // No range check is made; NaN and any other float are stored as given.
    this.progress = progress;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getRemoteNodeId}.
   *
   * @param remoteNodeId the value for {@code remoteNodeId}.
   */
  @Override
  public StreamItemData.Builder setRemoteNodeId(String remoteNodeId) {
    this.remoteNodeId = remoteNodeId;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getRemoteStreamItemId}.
   *
   * @param remoteStreamItemId the value for {@code remoteStreamItemId}.
   */
  @Override
  public StreamItemData.Builder setRemoteStreamItemId(RemoteStreamItemId remoteStreamItemId) {
    this.remoteStreamItemId = remoteStreamItemId;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getShowChronometer}.
   *
   * @param showChronometer the value for {@code showChronometer}.
   */
  @Override
  public StreamItemData.Builder setShowChronometer(boolean showChronometer) {
    this.showChronometer = showChronometer;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getShowWhen}.
   *
   * @param showWhen the value for {@code showWhen}.
   */
  @Override
  public StreamItemData.Builder setShowWhen(boolean showWhen) {
    this.showWhen = showWhen;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getSortKey}.
   *
   * @param sortKey the value for {@code sortKey}.
   */
  @Override
  public StreamItemData.Builder setSortKey(String sortKey) {
    if (sortKey == null) {
      throw new NullPointerException("Null sortKey");
    }
    this.sortKey = sortKey;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getStartScrollBottom}.
   *
   * @param startScrollBottom the value for {@code startScrollBottom}.
   */
  @Override
  public StreamItemData.Builder setStartScrollBottom(boolean startScrollBottom) {
    this.startScrollBottom = startScrollBottom;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getSubText}.
   *
   * @param subText the value for {@code subText}.
   */
  @Override
  public StreamItemData.Builder setSubText(CharSequence subText) {
    this.subText = subText;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getTag}.
   *
   * @param tag the value for {@code tag}.
   */
  @Override
  public StreamItemData.Builder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getTickerText}.
   *
   * @param tickerText the value for {@code tickerText}.
   */
  @Override
  public StreamItemData.Builder setTickerText(CharSequence tickerText) {
    this.tickerText = tickerText;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getTitle}.
   *
   * @param title the value for {@code title}.
   */
  @Override
  public StreamItemData.Builder setTitle(CharSequence title) {
    this.title = title;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getUser}.
   *
   * @param user the value for {@code user}.
   */
  @Override
  public StreamItemData.Builder setUser(UserHandle user) {
    this.user = user;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getVibrationPattern}.
   *
   * @param vibrationPattern the value for {@code vibrationPattern}.
   */
  @Override
  public StreamItemData.Builder setVibrationPattern(long[] vibrationPattern) {
    // The array is stored as passed. Later writes by the caller show up in the built item and
    // change its equals and hashCode.
    this.vibrationPattern = vibrationPattern;
    return this;
  }

  /**
   * Sets the value for {@link StreamItemData#getWhen}.
   *
   * @param when the value for {@code when}.
   */
  @Override
  public StreamItemData.Builder setWhen(long when) {
    this.when = when;
    return this;
  }
}
