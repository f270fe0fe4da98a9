/*
 * Holds fifteen notification-filtering properties in an immutable value, made only by the builder
 * in this package. The ten booleans are always explicit because the builder requires them, and the
 * five Strings may be null. equals, hashCode and toString all cover every field, and they handle
 * the nullable Strings so that two nulls match, hash to the same value and print as "null".
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_FilteringData extends FilteringData {

  /**
   * One of five String fields, along with tag, channelId, dismissalId and groupKey, that the
   * builder lets stay null; every value method checks for null before using them.
   */
  private final String originalPackageName;

  private final boolean isMediaStyle;

  private final String tag;

  private final String channelId;

  private final boolean isEmptyNotification;

  private final boolean isClockworkForegroundService;

  private final boolean isFrameworksForegroundNotification;

  private final boolean isLegacyGmailUndoNotification;

  private final boolean hasInvalidWearableExtender;

  private final boolean isFromAppHandlingMissedCallNotification;

  private final boolean isFromDefaultSmsApp;

  private final boolean isEmptySettingsNotification;

  private final String dismissalId;

  private final String groupKey;

  private final boolean isOngoingActivityStyle;

  /**
   * Package-private and unchecked: it stores whatever the builder passes, nulls included, so
   * required-ness is enforced only by the builder's build.
   */
  AutoValue_FilteringData(
      String originalPackageName,
      boolean isMediaStyle,
      String tag,
      String channelId,
      boolean isEmptyNotification,
      boolean isClockworkForegroundService,
      boolean isFrameworksForegroundNotification,
      boolean isLegacyGmailUndoNotification,
      boolean hasInvalidWearableExtender,
      boolean isFromAppHandlingMissedCallNotification,
      boolean isFromDefaultSmsApp,
      boolean isEmptySettingsNotification,
      String dismissalId,
      String groupKey,
      boolean isOngoingActivityStyle) {
    this.originalPackageName = originalPackageName;
    this.isMediaStyle = isMediaStyle;
    this.tag = tag;
    this.channelId = channelId;
    this.isEmptyNotification = isEmptyNotification;
    this.isClockworkForegroundService = isClockworkForegroundService;
    this.isFrameworksForegroundNotification = isFrameworksForegroundNotification;
    this.isLegacyGmailUndoNotification = isLegacyGmailUndoNotification;
    this.hasInvalidWearableExtender = hasInvalidWearableExtender;
    this.isFromAppHandlingMissedCallNotification = isFromAppHandlingMissedCallNotification;
    this.isFromDefaultSmsApp = isFromDefaultSmsApp;
    this.isEmptySettingsNotification = isEmptySettingsNotification;
    this.dismissalId = dismissalId;
    this.groupKey = groupKey;
    this.isOngoingActivityStyle = isOngoingActivityStyle;
  }

  /**
   * Getters return the stored values unchanged; a String getter can return null when the builder
   * never set that property.
   */
  @Override
  public String getOriginalPackageName() {
    return originalPackageName;
  }

  @Override
  public boolean getIsMediaStyle() {
    return isMediaStyle;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public String getChannelId() {
    return channelId;
  }

  @Override
  public boolean getIsEmptyNotification() {
    return isEmptyNotification;
  }

  @Override
  public boolean getIsClockworkForegroundService() {
    return isClockworkForegroundService;
  }

  @Override
  public boolean getIsFrameworksForegroundNotification() {
    return isFrameworksForegroundNotification;
  }

  @Override
  public boolean getIsLegacyGmailUndoNotification() {
    return isLegacyGmailUndoNotification;
  }

  @Override
  public boolean getHasInvalidWearableExtender() {
    return hasInvalidWearableExtender;
  }

  @Override
  public boolean getIsFromAppHandlingMissedCallNotification() {
    return isFromAppHandlingMissedCallNotification;
  }

  @Override
  public boolean getIsFromDefaultSmsApp() {
    return isFromDefaultSmsApp;
  }

  @Override
  public boolean getIsEmptySettingsNotification() {
    return isEmptySettingsNotification;
  }

  @Override
  public String getDismissalId() {
    return dismissalId;
  }

  @Override
  public String getGroupKey() {
    return groupKey;
  }

  @Override
  public boolean getIsOngoingActivityStyle() {
    return isOngoingActivityStyle;
  }

  /**
   * A null String prints as "null", so the output cannot tell a null field from a field that holds
   * the text "null".
   */
  @Override
  public String toString() {
    return "FilteringData{"
        + "originalPackageName=" + originalPackageName + ", "
        + "isMediaStyle=" + isMediaStyle + ", "
        + "tag=" + tag + ", "
        + "channelId=" + channelId + ", "
        + "isEmptyNotification=" + isEmptyNotification + ", "
        + "isClockworkForegroundService=" + isClockworkForegroundService + ", "
        + "isFrameworksForegroundNotification=" + isFrameworksForegroundNotification + ", "
        + "isLegacyGmailUndoNotification=" + isLegacyGmailUndoNotification + ", "
        + "hasInvalidWearableExtender=" + hasInvalidWearableExtender + ", "
        + "isFromAppHandlingMissedCallNotification=" + isFromAppHandlingMissedCallNotification + ", "
        + "isFromDefaultSmsApp=" + isFromDefaultSmsApp + ", "
        + "isEmptySettingsNotification=" + isEmptySettingsNotification + ", "
        + "dismissalId=" + dismissalId + ", "
        + "groupKey=" + groupKey + ", "
        + "isOngoingActivityStyle=" + isOngoingActivityStyle
        + "}";
  }

  /**
   * Accepts any FilteringData implementation and reads its values through getters, so it can equal
   * another subclass that reports the same fifteen values.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilteringData) {
      FilteringData that = (FilteringData) o;
      // Each String comparison takes the null-safe form: null equals only null, and otherwise
      // String.equals decides. Booleans compare with ==.
      return (this.originalPackageName == null ? that.getOriginalPackageName() == null : this.originalPackageName.equals(that.getOriginalPackageName()))
          && this.isMediaStyle == that.getIsMediaStyle()
          && (this.tag == null ? that.getTag() == null : this.tag.equals(that.getTag()))
          && (this.channelId == null ? that.getChannelId() == null : this.channelId.equals(that.getChannelId()))
          && this.isEmptyNotification == that.getIsEmptyNotification()
          && this.isClockworkForegroundService == that.getIsClockworkForegroundService()
          && this.isFrameworksForegroundNotification == that.getIsFrameworksForegroundNotification()
          && this.isLegacyGmailUndoNotification == that.getIsLegacyGmailUndoNotification()
          && this.hasInvalidWearableExtender == that.getHasInvalidWearableExtender()
          && this.isFromAppHandlingMissedCallNotification == that.getIsFromAppHandlingMissedCallNotification()
          && this.isFromDefaultSmsApp == that.getIsFromDefaultSmsApp()
          && this.isEmptySettingsNotification == that.getIsEmptySettingsNotification()
          && (this.dismissalId == null ? that.getDismissalId() == null : this.dismissalId.equals(that.getDismissalId()))
          && (this.groupKey == null ? that.getGroupKey() == null : this.groupKey.equals(that.getGroupKey()))
          && this.isOngoingActivityStyle == that.getIsOngoingActivityStyle();
    }
    return false;
  }

  /**
   * Folds all fields in declaration order: multiply by 1000003, then XOR in the field's hash, with
   * overflow wrapping. It uses the same fields and null rules as equals, so equal objects hash the
   * same.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null String contributes 0, matching equals, where two nulls count as the same value.
    h$ ^= (originalPackageName == null) ? 0 : originalPackageName.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false are the same values Boolean.hashCode returns, so a flipped
    // flag changes the hash.
    h$ ^= isMediaStyle ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (tag == null) ? 0 : tag.hashCode();
    h$ *= 1000003;
    h$ ^= (channelId == null) ? 0 : channelId.hashCode();
    h$ *= 1000003;
    h$ ^= isEmptyNotification ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isClockworkForegroundService ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isFrameworksForegroundNotification ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isLegacyGmailUndoNotification ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasInvalidWearableExtender ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isFromAppHandlingMissedCallNotification ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isFromDefaultSmsApp ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isEmptySettingsNotification ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (dismissalId == null) ? 0 : dismissalId.hashCode();
    h$ *= 1000003;
    h$ ^= (groupKey == null) ? 0 : groupKey.hashCode();
    h$ *= 1000003;
    h$ ^= isOngoingActivityStyle ? 1231 : 1237;
    return h$;
  }

}
