/*
 * Collects the fields of one stream item in public mutable fields, a main-page ImageProviders and
 * a list of extra-page ImageProviders, then turns them into a StreamItemDataImpl. It can start
 * empty, with the post time stamped from the wall clock, or it can be seeded from an existing
 * StreamItemData through that item's getters. buildWithChangeLog builds every page with its index
 * and fills in a default FilteringData when none is set. buildAsDatabaseUpdateTo calls it and, on
 * non-user builds, builds a second time to attach a change log describing how the result differs
 * from a previous item.
 */
package com.google.android.clockwork.common.stream;

import android.app.PendingIntent;
import android.os.Build;
import android.os.UserHandle;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.channels.CwChannel;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class StreamItemDataImpl$Builder {
  /**
   * These defaults, together with local and dismissable starting true, are what an item from the
   * no-argument constructor gets unless callers overwrite the public fields.
   */
  public StreamItemData$HiddenReason hiddenStatus = StreamItemData$HiddenReason.NOT_HIDDEN;
  public FilterReason filteredReason = FilterReason.NOT_FILTERED;
  public boolean forCollectedNotification;
  public boolean forSideChannelNotification;
  public String creatorNodeId;
  public String originalPackageName;
  public String localPackageName;
  public String tag;
  public String appName;
  public long postTime;
  public long originalPostTime;
  public long lastDiffedTime;
  public long lastPostedInterruptiveTime;
  public long lastOngoingTime;
  public boolean matchesInterruptionFilter;
  public boolean local = true;
  public UserHandle user;
  public long[] vibrationPattern;
  public PendingIntent deleteIntent;
  public boolean autoCancel;
  public String contentIntentNearbyNodeRequired;
  public String appTag;
  public boolean announceFromPushdown;
  public boolean interruptive;
  public boolean ongoing;
  public RemoteStreamItemId remoteStreamItemId;
  public boolean mediaStyle;
  public CwChannel channel;
  public FilteringData filteringData;
  public boolean notClearable;
  public boolean dismissable = true;
  public boolean localOnly;
  public int color;
  public AccessibilityEvent accessibilityEventPrototype;
  /**
   * Extra pages in the order they were added. buildWithChangeLog numbers them from 1 in this
   * order, because index 0 goes to the main page.
   */
  private List pages = new ArrayList();

  /**
   * Builder for page 0. The setters below write straight into it, and StreamItemDataImpl getters
   * such as getSortKey and getPriority later read the same values back from the built page.
   */
  public final ImageProviders mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;

  /**
   * Stamps postTime with the current wall-clock time and gives lastDiffedTime the same value, so a
   * fresh item counts as diffed at creation. The seeding constructor then overwrites both.
   */
  private StreamItemDataImpl$Builder(ImageProviders streamletLogFactory) {
    this.postTime = System.currentTimeMillis();
    this.lastDiffedTime = this.postTime;
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0 = streamletLogFactory;
  }

  public StreamItemDataImpl$Builder() {
    this(new ImageProviders());
  }

  /**
   * Copying through getters does not reproduce the source exactly where those getters derive
   * values. A filtered but otherwise visible source yields hiddenStatus FILTERED, and an
   * originalPostTime of 0 becomes the source's postTime. An ongoing source records the current
   * time as lastOngoingTime, and a null original package name takes the local one. A null source
   * leaves every default in place, as with the no-argument constructor.
   */
  public StreamItemDataImpl$Builder(StreamItemData streamItemData) {
    // Wraps the source's main page in a new ImageProviders, which the setters below then modify.
    this(streamItemData != null ? new ImageProviders(streamItemData.getMainPage()) : new ImageProviders());
    if (streamItemData != null) {
      this.hiddenStatus = streamItemData.getHiddenStatus();
      this.filteredReason = streamItemData.getFilteredReason();
      this.forCollectedNotification = streamItemData.isForCollectedNotification();
      this.forSideChannelNotification = streamItemData.isForSideChannelNotification();
      this.creatorNodeId = streamItemData.getRemoteNodeId();
      this.localPackageName = streamItemData.getLocalPackageName();
      this.originalPackageName = streamItemData.getOriginalPackageName();
      this.tag = streamItemData.getTag();
      this.appName = streamItemData.getAppName();
      this.postTime = streamItemData.getPostTime();
      this.originalPostTime = streamItemData.getOriginalPostTime();
      this.lastDiffedTime = streamItemData.getLastDiffedTime();
      this.lastPostedInterruptiveTime = streamItemData.getLastPostedAsInterruptiveTime();
      this.lastOngoingTime = streamItemData.getLastOngoingTime();
      this.matchesInterruptionFilter = streamItemData.getMatchesInterruptionFilter();
      this.local = streamItemData.isLocal();
      this.user = streamItemData.getUser();
      this.vibrationPattern = streamItemData.getVibrationPattern();
      this.deleteIntent = streamItemData.getDeleteIntent();
      this.autoCancel = streamItemData.isAutoCancel();
      this.contentIntentNearbyNodeRequired = streamItemData.getContentIntentNearbyNodeRequired();
      this.appTag = streamItemData.getAppTag();
      this.announceFromPushdown = streamItemData.isAnnounceFromPushdown();
      this.interruptive = streamItemData.isInterruptive();
      this.ongoing = streamItemData.isOngoing();
      this.remoteStreamItemId = streamItemData.getRemoteStreamItemId();
      this.mediaStyle = streamItemData.isMediaStyle();
      this.channel = streamItemData.getChannel();
      this.filteringData = streamItemData.getFilteringData();
      this.notClearable = streamItemData.isNotClearable();
      this.dismissable = streamItemData.isDismissable();
      this.localOnly = streamItemData.isLocalOnly();
      this.color = streamItemData.getColor();
      this.accessibilityEventPrototype = streamItemData.getAccessibilityEventPrototype();
      // Keeps source order, so the nth sub page is built again with index n.
      for (StreamletLogFactory subPage : streamItemData.getSubPages()) {
        this.pages.add(new ImageProviders(subPage));
      }
    }
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setSortKey(String sortKey) {
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.sortKey = sortKey;
    return this;
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setCategory(String category) {
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.category = category;
    return this;
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setOnlyAlertOnce$51D2IJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EO_0() {
    // Can only switch the flag on; nothing in this builder sets it back to false.
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.onlyAlertOnce = true;
    return this;
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setPriority(int priority) {
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.priority = priority;
    return this;
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setContentIntent(PendingIntent pendingIntent) {
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.contentIntent = pendingIntent;
    return this;
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setContentIntentLaunchesActivity(
          boolean launchesActivity) {
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.contentIntentLaunchesActivity = launchesActivity;
    return this;
  }

  @Deprecated
  public final StreamItemDataImpl$Builder setGroupId(StreamItemGroupId streamItemGroupId) {
    // Only the group string of the id is kept, because getGroupId rebuilds the id from
    // localPackageName. A null id throws NullPointerException here.
    this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.groupKey = streamItemGroupId.group;
    return this;
  }

  public final StreamItemDataImpl$Builder addPage$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBDA1GMEP9489QMIR34CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQH31EHGKIRBGDGI44TB9DHI6ASHR0(ImageProviders streamletLogFactory) {
    // Appends without checks, so a null page only fails later, when buildWithChangeLog calls build
    // on it.
    this.pages.add(streamletLogFactory);
    return this;
  }

  public final StreamItemDataImpl buildAsDatabaseUpdateTo$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD8HGN8O9R9966KOBMC4NMOOBECSNL6T3ID5N6EEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TQ6IRB55T1MORR3DCTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C7C______0(
          StreamItemData other, long atMillisInClockTime, String message, MonotoneClock clock) {
    StreamItemChangeLog changeLog;
    // Built first without a log because StreamItemDiffer needs the finished item to compare
    // against other. When no log is needed, this object is the result.
    StreamItemDataImpl streamItemData = this.buildWithChangeLog(null);
    // A log entry is written only when there is a message or a previous item to diff against. With
    // neither, or on a user build, the result keeps a null change log.
    boolean shouldCheckAndRecordChanges = other != null || message != null;
    if (!Build.TYPE.equals("user") && shouldCheckAndRecordChanges) {
      StringWriter stringWriter = new StringWriter();
      IndentingPrintWriter writer = new IndentingPrintWriter(stringWriter, "  ");
      if (message != null) {
        String messageText = String.valueOf(message);
        // Wraps the message in double quotes, and the capacity of length plus 2 covers those two
        // characters. For example, the message posted is written as the line "posted".
        writer.println(new StringBuilder(messageText.length() + 2).append("\"").append(message).append("\"").toString());
      }
      if (other != null) {
        // Writes the differences from the previous item to the new one into the same buffer, below
        // the quoted message when both are given.
        StreamItemDiffer.describeDiffs(writer, other, streamItemData, false);
      }
      if (other != null) {
        // The new entry is chained onto the previous item's log, so history accumulates across
        // updates. With no previous item, the chain starts fresh.
        changeLog = other.getChangeLog();
      } else {
        changeLog = null;
      }
      // This second build matches the first in content except for the change log, and the first
      // object is discarded. atMillisInClockTime and clock are used only here, so on user builds
      // they have no effect.
      streamItemData = this.buildWithChangeLog(new StreamItemChangeLog(changeLog, stringWriter.toString(),
              atMillisInClockTime, clock));
    }
    return streamItemData;
  }

  public final StreamItemDataImpl buildWithChangeLog(StreamItemChangeLog changeLog) {
    // The main page always gets index 0.
    StreamletLogFactory mainPage = this.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.build(0);
    List streamLogPages = new ArrayList();
    // Sub pages start at index 1. With two added pages, they are built as 1 and 2.
    int pageIndex = 1;
    for (ImageProviders streamletLogFactory : (List<ImageProviders>) pages) {
      streamLogPages.add(streamletLogFactory.build(pageIndex));
      pageIndex += 1;
    }
    String packageName;
    // A null local package name becomes the empty string, so items built here never carry a null
    // localPackageName. This matters because isNowStreamItem calls equals on it.
    if (this.localPackageName != null) {
      packageName = this.localPackageName;
    } else {
      packageName = "";
    }
    FilteringData filteringData;
    // A default FilteringData is made only when none was set, because the StreamItemDataImpl
    // constructor rejects null. It takes the original package name, falling back to the resolved
    // local one, plus the media style flag and tag. Every other flag is false, and the channel and
    // dismissal ids are null. For example, when both package names are null, the original package
    // name here is the empty string.
    if (this.filteringData == null) {
      FilteringData$Builder filteringDataBuilder = new FilteringData$Builder();
      filteringDataBuilder.originalPackageName =
              this.originalPackageName != null ? this.originalPackageName : packageName;
      filteringDataBuilder.isMediaStyle = this.mediaStyle;
      filteringDataBuilder.tag = this.tag;
      filteringDataBuilder.channelId = null;
      filteringDataBuilder.emptyNotification = false;
      filteringDataBuilder.clockworkForegroundService = false;
      filteringDataBuilder.frameworksForegroundNotification = false;
      filteringDataBuilder.legacyGmailUndoNotification = false;
      filteringDataBuilder.hasInvalidWearableExtender = false;
      filteringDataBuilder.fromAppHandlingMissedCallNotification = false;
      filteringDataBuilder.fromDefaultSmsApp = false;
      filteringDataBuilder.emptySettingsNotification = false;
      filteringDataBuilder.notificationDismissalId = null;
      filteringData = filteringDataBuilder.build();
    } else {
      filteringData = this.filteringData;
    }

    // originalPackageName is passed as given, possibly null, and the constructor applies its own
    // fallback to packageName. Pages are handed over as an array in build order.
    return new StreamItemDataImpl(this.hiddenStatus, this.filteredReason,
            this.forCollectedNotification, this.forSideChannelNotification, mainPage,
            this.creatorNodeId, this.originalPackageName, packageName, this.tag, this.appName,
            this.postTime, changeLog, this.originalPostTime, this.lastDiffedTime,
            this.lastPostedInterruptiveTime, this.lastOngoingTime, this.matchesInterruptionFilter,
            this.local, this.user, this.vibrationPattern, this.deleteIntent, this.autoCancel,
            this.contentIntentNearbyNodeRequired, this.appTag, this.announceFromPushdown,
            this.interruptive, this.ongoing, this.remoteStreamItemId, this.mediaStyle, filteringData,
            this.channel, this.notClearable, this.dismissable, this.localOnly, this.color,
            this.accessibilityEventPrototype,
            (StreamletLogFactory[]) streamLogPages.toArray(new StreamletLogFactory[0]));
  }
}
