package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Contains additional data used in the notification filtering logic. */
@AutoValue
public abstract class FilteringData implements Parcelable {

  public static final String GMAIL_PACKAGE_NAME = "com.google.android.gm";

  /** Returns true if the notification has no data to display. */
  public abstract boolean getIsEmptyNotification();

  /** Returns true if the notification is a clockwork foreground service. */
  public abstract boolean getIsClockworkForegroundService();

  /** Returns true if the notification is a framework foreground notification. */
  public abstract boolean getIsFrameworksForegroundNotification();

  /** Returns true if the notification is an undo notification from a legacy Gmail app version. */
  public abstract boolean getIsLegacyGmailUndoNotification();

  /**
   * Returns true if this notification has a user-defined WearableExtender, but it contained no
   * supported actions that we can pass to the watch.
   */
  public abstract boolean getHasInvalidWearableExtender();

  /** Returns true if this notification is from an app handling missed call notifications. */
  public abstract boolean getIsFromAppHandlingMissedCallNotification();

  /** Returns {@code true} iff the notification is from the user's default SMS app. */
  public abstract boolean getIsFromDefaultSmsApp();

  /** Returns true if the notification is empty as well as the surrounding Settings.Notification. */
  public abstract boolean getIsEmptySettingsNotification();

  /** Returns whether the notification is in the media player style. */
  public abstract boolean getIsMediaStyle();

  /** The package name that this notification was replicated from. */
  @Nullable public abstract String getOriginalPackageName();

  /** See {@link android.service.notification.StatusBarNotification#getTag()}. */
  @Nullable public abstract String getTag();

  /** See {@link android.app.Notification#getChannelId()}. */
  @Nullable public abstract String getChannelId();

  /** The dismissalId that will be used for comparing things with the card nodes that we make. */
  public abstract String getDismissalId();

  /** The groupKey of the notification. */
  @Nullable public abstract String getGroupKey();

  /** Indicates a notification is an ongoing activity. */
  public abstract boolean getIsOngoingActivityStyle();

  /**
   * Every boolean and the dismissal ID must be set before build(); AutoValue throws
   * IllegalStateException for any required property left unset. The other strings may stay null.
   */
  public static Builder newBuilder() {
    return new AutoValue_FilteringData$Builder();
  }

  /** Builder for {@link FilteringData}. */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setIsEmptyNotification(boolean value);

    public abstract Builder setIsClockworkForegroundService(boolean value);

    public abstract Builder setIsFrameworksForegroundNotification(boolean value);

    public abstract Builder setIsLegacyGmailUndoNotification(boolean value);

    public abstract Builder setHasInvalidWearableExtender(boolean value);

    public abstract Builder setIsFromAppHandlingMissedCallNotification(boolean value);

    public abstract Builder setIsFromDefaultSmsApp(boolean value);

    public abstract Builder setIsEmptySettingsNotification(boolean value);

    public abstract Builder setIsMediaStyle(boolean value);

    public abstract Builder setOriginalPackageName(@Nullable String originalPackageName);

    public abstract Builder setTag(@Nullable String tag);

    public abstract Builder setChannelId(@Nullable String tag);

    public abstract Builder setDismissalId(String dismissalId);

    public abstract Builder setGroupKey(@Nullable String groupKey);

    public abstract Builder setIsOngoingActivityStyle(boolean value);

    public abstract FilteringData build();
  }

  /**
   * Zero, because the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order here is the wire format, and FilteringDataCreator reads the same fields in the
   * same order, so adding, removing or moving a field means changing both. Each boolean takes one
   * byte: 1 for true, 0 for false.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // On delete, do not change order to any existing fields or it will break the parcelable.
    dest.writeByte((byte) (getIsEmptyNotification() ? 1 : 0));
    dest.writeByte((byte) (getIsClockworkForegroundService() ? 1 : 0));
    dest.writeByte((byte) (getIsFrameworksForegroundNotification() ? 1 : 0));
    dest.writeByte((byte) (getIsLegacyGmailUndoNotification() ? 1 : 0));
    dest.writeByte((byte) (getHasInvalidWearableExtender() ? 1 : 0));
    dest.writeByte((byte) (getIsFromAppHandlingMissedCallNotification() ? 1 : 0));
    dest.writeByte((byte) (getIsFromDefaultSmsApp() ? 1 : 0));
    dest.writeByte((byte) (getIsEmptySettingsNotification() ? 1 : 0));
    dest.writeByte((byte) (getIsMediaStyle() ? 1 : 0));
    // writeString accepts null, so the nullable strings round-trip as null; the dismissal ID comes
    // back through a setter that rejects null.
    dest.writeString(getOriginalPackageName());
    dest.writeString(getTag());
    dest.writeString(getChannelId());
    dest.writeString(getDismissalId());
    dest.writeString(getGroupKey());
    // This flag is written after the strings, not with the other booleans, and the reader expects
    // it here.
    dest.writeByte((byte) (getIsOngoingActivityStyle() ? 1 : 0));
    // An empty Bundle always ends the record; the creator reads and discards it, so it must stay
    // last.
    dest.writeBundle(new Bundle());
  }

  /**
   * Parcel reads go through FilteringDataCreator, which rebuilds the value with the builder.
   */
  public static final Parcelable.Creator<FilteringData> CREATOR = new FilteringDataCreator();
}
