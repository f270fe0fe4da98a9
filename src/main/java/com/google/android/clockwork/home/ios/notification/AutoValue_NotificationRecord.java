/*
 * Immutable notification record that can be sent through a Parcel. writeToParcel writes the
 * fourteen fields in a fixed order, and CREATOR reads them back in that same order straight into
 * the constructor, which rejects null strings. toBuilder passes this record to
 * NotificationRecord$Builder so that a changed copy can be made. Any change to the field list has
 * to be made in the constructor, both parcel methods, equals and hashCode together.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Value implementation of {@link NotificationRecord}, built by NotificationRecord$Builder. Every
 * field except tag is required; equals and hashCode cover all fields.
 */
final class AutoValue_NotificationRecord extends NotificationRecord {
    /**
     * Android's Parcelable mechanism finds this object by the exact name CREATOR, so the field
     * must stay public, static and so named.
     */
    public static final Parcelable.Creator<AutoValue_NotificationRecord> CREATOR =
            new Parcelable.Creator<AutoValue_NotificationRecord>() {
                // Java evaluates the arguments left to right, so the reads happen in
                // constructor-parameter order. deleted comes back true only when the stored int is
                // 1. tag is read with NotificationRecord's class loader so that its class can be
                // resolved.
                @Override
                public AutoValue_NotificationRecord createFromParcel(Parcel in) {
                    // Read in the order writeToParcel writes.
                    return new AutoValue_NotificationRecord(in.readString(), in.readInt(), in.readString(),
                            in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(),
                            in.readInt() == 1, in.readByte(), in.readByte(), in.readByte(), in.readByte(),
                            in.readParcelable(NotificationRecord.class.getClassLoader()));
                }

                // Used when a Parcel holds an array of records. It returns an array with every
                // slot null.
                @Override
                public AutoValue_NotificationRecord[] newArray(int size) {
                    return new AutoValue_NotificationRecord[size];
                }
            };

    private final String fingerprint;
    private final int id;
    private final String appId;
    private final String notificationText;
    private final String title;
    private final String subtitle;
    private final String displayName;
    private final long creationTimeInMillis;
    private final boolean deleted;
    private final byte eventId;
    /**
     * Here the event flags are a plain byte, so they are compared with == and written with
     * writeByte.
     */
    private final byte eventFlags;
    private final byte categoryId;
    private final byte categoryCount;
    /**
     * tag is optional and may be null. writeParcelable and readParcelable carry a null through
     * unchanged.
     */
    private final Parcelable tag;

    AutoValue_NotificationRecord(String fingerprint, int id, String appId, String notificationText, String title,
            String subtitle, String displayName, long creationTimeInMillis, boolean deleted, byte eventId,
            byte eventFlags, byte categoryId, byte categoryCount, Parcelable tag) {
        // Objects.requireNonNull throws a NullPointerException with the given message. The checks
        // run in parameter order, so the first null string is the one reported.
        this.fingerprint = Objects.requireNonNull(fingerprint, "Null fingerprint");
        this.id = id;
        this.appId = Objects.requireNonNull(appId, "Null appId");
        this.notificationText = Objects.requireNonNull(notificationText, "Null notificationText");
        this.title = Objects.requireNonNull(title, "Null title");
        this.subtitle = Objects.requireNonNull(subtitle, "Null subtitle");
        this.displayName = Objects.requireNonNull(displayName, "Null displayName");
        this.creationTimeInMillis = creationTimeInMillis;
        this.deleted = deleted;
        this.eventId = eventId;
        this.eventFlags = eventFlags;
        this.categoryId = categoryId;
        this.categoryCount = categoryCount;
        this.tag = tag;
    }

    @Override
    public long getCreationTimeInMillis() {
        return creationTimeInMillis;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public Parcelable getTag() {
        return tag;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getNotificationText() {
        return notificationText;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public byte getEventId() {
        return eventId;
    }

    @Override
    public byte getEventFlags() {
        return eventFlags;
    }

    @Override
    public byte getCategoryId() {
        return categoryId;
    }

    @Override
    public byte getCategoryCount() {
        return categoryCount;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    /**
     * The builder starts from this record's values, so changing one field and building gives a
     * copy that differs only in that field.
     */
    @Override
    public NotificationRecord$Builder toBuilder() {
        return new NotificationRecord$Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NotificationRecord implementation whose getters return the same values counts as
        // equal.
        if (!(o instanceof NotificationRecord)) {
            return false;
        }
        NotificationRecord that = (NotificationRecord) o;
        // The string fields are known to be non-null, so equals is called on them directly. Only
        // tag needs the null-safe Objects.equals.
        return fingerprint.equals(that.getFingerprint())
                && id == that.getId()
                && appId.equals(that.getAppId())
                && notificationText.equals(that.getNotificationText())
                && title.equals(that.getTitle())
                && subtitle.equals(that.getSubtitle())
                && displayName.equals(that.getDisplayName())
                && creationTimeInMillis == that.getCreationTimeInMillis()
                && deleted == that.isDeleted()
                && eventId == that.getEventId()
                && eventFlags == that.getEventFlags()
                && categoryId == that.getCategoryId()
                && categoryCount == that.getCategoryCount()
                && Objects.equals(tag, that.getTag());
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each value and combines them as 31 * result + element hash, starting
        // from 1. This keeps the result consistent with equals, because both cover the same
        // fourteen fields.
        return Objects.hash(fingerprint, id, appId, notificationText, title, subtitle, displayName,
                creationTimeInMillis, deleted, eventId, eventFlags, categoryId, categoryCount, tag);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fingerprint);
        dest.writeInt(id);
        dest.writeString(appId);
        dest.writeString(notificationText);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(displayName);
        dest.writeLong(creationTimeInMillis);
        // The boolean is written as 1 or 0, which createFromParcel turns back with readInt() == 1.
        dest.writeInt(deleted ? 1 : 0);
        dest.writeByte(eventId);
        dest.writeByte(eventFlags);
        dest.writeByte(categoryId);
        dest.writeByte(categoryCount);
        // flags is passed on to tag's own writeToParcel.
        dest.writeParcelable(tag, flags);
    }
}
