/*
 * Collects FilteringData properties through chained setters and turns them into an
 * AutoValue_FilteringData in build. Each of the ten boolean properties must be set before build
 * succeeds, while the five String properties are optional and stay null if never set. A bit mask
 * tracks which booleans have been set, and build uses it both to decide and to name what is
 * missing.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_FilteringData$Builder extends FilteringData.Builder {

  private String originalPackageName;
  private boolean isMediaStyle;
  private String tag;
  private String channelId;
  private boolean isEmptyNotification;
  private boolean isClockworkForegroundService;
  private boolean isFrameworksForegroundNotification;
  private boolean isLegacyGmailUndoNotification;
  private boolean hasInvalidWearableExtender;
  private boolean isFromAppHandlingMissedCallNotification;
  private boolean isFromDefaultSmsApp;
  private boolean isEmptySettingsNotification;
  private String dismissalId;
  private String groupKey;
  private boolean isOngoingActivityStyle;
  /**
   * One bit per boolean property, in setter order: bit 0 isMediaStyle through bit 9
   * isOngoingActivityStyle. The String properties have no bit.
   */
  private short set$0;

  public AutoValue_FilteringData$Builder() {}

  /**
   * String setters record no bit, so leaving them unset is allowed; the built object then holds
   * null.
   */
  @Override
  public FilteringData.Builder setOriginalPackageName(String originalPackageName) {
    this.originalPackageName = originalPackageName;
    return this;
  }

  @Override
  public FilteringData.Builder setIsMediaStyle(boolean isMediaStyle) {
    this.isMediaStyle = isMediaStyle;
    // Calling the setter with false still marks the property as set, which is how build tells an
    // explicit false from a field that was never assigned. A second call replaces the value and
    // leaves the bit set.
    set$0 |= (short) 1;
    return this;
  }

  @Override
  public FilteringData.Builder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  @Override
  public FilteringData.Builder setChannelId(String channelId) {
    this.channelId = channelId;
    return this;
  }

  @Override
  public FilteringData.Builder setIsEmptyNotification(boolean isEmptyNotification) {
    this.isEmptyNotification = isEmptyNotification;
    set$0 |= (short) (1 << 1);
    return this;
  }

  @Override
  public FilteringData.Builder setIsClockworkForegroundService(boolean isClockworkForegroundService) {
    this.isClockworkForegroundService = isClockworkForegroundService;
    set$0 |= (short) (1 << 2);
    return this;
  }

  @Override
  public FilteringData.Builder setIsFrameworksForegroundNotification(
      boolean isFrameworksForegroundNotification) {
    this.isFrameworksForegroundNotification = isFrameworksForegroundNotification;
    set$0 |= (short) (1 << 3);
    return this;
  }

  @Override
  public FilteringData.Builder setIsLegacyGmailUndoNotification(boolean isLegacyGmailUndoNotification) {
    this.isLegacyGmailUndoNotification = isLegacyGmailUndoNotification;
    set$0 |= (short) (1 << 4);
    return this;
  }

  @Override
  public FilteringData.Builder setHasInvalidWearableExtender(boolean hasInvalidWearableExtender) {
    this.hasInvalidWearableExtender = hasInvalidWearableExtender;
    set$0 |= (short) (1 << 5);
    return this;
  }

  @Override
  public FilteringData.Builder setIsFromAppHandlingMissedCallNotification(
      boolean isFromAppHandlingMissedCallNotification) {
    this.isFromAppHandlingMissedCallNotification = isFromAppHandlingMissedCallNotification;
    set$0 |= (short) (1 << 6);
    return this;
  }

  @Override
  public FilteringData.Builder setIsFromDefaultSmsApp(boolean isFromDefaultSmsApp) {
    this.isFromDefaultSmsApp = isFromDefaultSmsApp;
    set$0 |= (short) (1 << 7);
    return this;
  }

  @Override
  public FilteringData.Builder setIsEmptySettingsNotification(boolean isEmptySettingsNotification) {
    this.isEmptySettingsNotification = isEmptySettingsNotification;
    set$0 |= (short) (1 << 8);
    return this;
  }

  @Override
  public FilteringData.Builder setDismissalId(String dismissalId) {
    this.dismissalId = dismissalId;
    return this;
  }

  @Override
  public FilteringData.Builder setGroupKey(String groupKey) {
    this.groupKey = groupKey;
    return this;
  }

  @Override
  public FilteringData.Builder setIsOngoingActivityStyle(boolean isOngoingActivityStyle) {
    this.isOngoingActivityStyle = isOngoingActivityStyle;
    set$0 |= (short) (1 << 9);
    return this;
  }

  /**
   * Fails unless all ten boolean properties have been set. Example: if every setter except
   * setIsMediaStyle and setIsOngoingActivityStyle was called, set$0 is 1022 minus 512, which is
   * 510, and the message reads "Missing required properties: isMediaStyle isOngoingActivityStyle".
   */
  @Override
  public FilteringData build() {
    // 1023 is the ten low bits all on (2^10 - 1), so any single unset boolean makes the value
    // differ.
    if (set$0 != 1023) {
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" isMediaStyle");
      }
      if ((set$0 & (1 << 1)) == 0) {
        missing.append(" isEmptyNotification");
      }
      if ((set$0 & (1 << 2)) == 0) {
        missing.append(" isClockworkForegroundService");
      }
      if ((set$0 & (1 << 3)) == 0) {
        missing.append(" isFrameworksForegroundNotification");
      }
      if ((set$0 & (1 << 4)) == 0) {
        missing.append(" isLegacyGmailUndoNotification");
      }
      if ((set$0 & (1 << 5)) == 0) {
        missing.append(" hasInvalidWearableExtender");
      }
      if ((set$0 & (1 << 6)) == 0) {
        missing.append(" isFromAppHandlingMissedCallNotification");
      }
      if ((set$0 & (1 << 7)) == 0) {
        missing.append(" isFromDefaultSmsApp");
      }
      if ((set$0 & (1 << 8)) == 0) {
        missing.append(" isEmptySettingsNotification");
      }
      if ((set$0 & (1 << 9)) == 0) {
        missing.append(" isOngoingActivityStyle");
      }
      // Each missing name was appended with a leading space, which is why the prefix ends in a
      // colon with no space.
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The argument order must match the constructor's parameter order exactly, since adjacent
    // booleans would swap silently. The builder keeps its state, so later setter calls can be
    // followed by another build without affecting the instance returned here.
    return new AutoValue_FilteringData(
        this.originalPackageName,
        this.isMediaStyle,
        this.tag,
        this.channelId,
        this.isEmptyNotification,
        this.isClockworkForegroundService,
        this.isFrameworksForegroundNotification,
        this.isLegacyGmailUndoNotification,
        this.hasInvalidWearableExtender,
        this.isFromAppHandlingMissedCallNotification,
        this.isFromDefaultSmsApp,
        this.isEmptySettingsNotification,
        this.dismissalId,
        this.groupKey,
        this.isOngoingActivityStyle);
  }

}
