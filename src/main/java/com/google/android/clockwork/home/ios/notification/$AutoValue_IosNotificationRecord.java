/*
 * Holds the thirteen values of an iOS notification record, rejects nulls when it is built, and
 * returns each value through a final getter. equals accepts any IosNotificationRecord and reads
 * the other side through its getters, so a different subclass with the same values counts as
 * equal. equals and hashCode both cover every stored field but leave out getMetadata.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcelable;

import unnamed.NotificationMetadata;

/**
 * Immutable value holder behind AutoValue_IosNotificationRecord, which adds only the Parcelable
 * side. The five strings and eventFlags must not be null; attachment may be.
 */
public abstract class $AutoValue_IosNotificationRecord extends IosNotificationRecord {
    public final int id;
    public final String bundleId;
    public final String notificationText;
    public final String title;
    public final String subtitle;
    public final String displayName;
    public final long creationTimeInMillis;
    public final boolean deleted;
    public final byte eventId;
    /**
     * Unlike the byte fields around it, this is an object, so equals and hashCode go through its
     * own equals and hashCode.
     */
    public final AncsEventFlags eventFlags;
    public final byte categoryId;
    public final byte categoryCount;
    public final Parcelable attachment;

    /**
     * The null checks run in parameter order, so when several values are null the exception names
     * the first. For example, a null title and a null subtitle give "Null title".
     */
    $AutoValue_IosNotificationRecord(int id, String bundleId, String notificationText, String title,
            String subtitle, String displayName, long creationTimeInMillis, boolean deleted, byte eventId,
            AncsEventFlags eventFlags, byte categoryId, byte categoryCount, Parcelable attachment) {
        this.id = id;
        if (bundleId == null) {
            throw new NullPointerException("Null bundleId");
        }
        this.bundleId = bundleId;
        if (notificationText == null) {
            throw new NullPointerException("Null notificationText");
        }
        this.notificationText = notificationText;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (subtitle == null) {
            throw new NullPointerException("Null subtitle");
        }
        this.subtitle = subtitle;
        if (displayName == null) {
            throw new NullPointerException("Null displayName");
        }
        this.displayName = displayName;
        this.creationTimeInMillis = creationTimeInMillis;
        this.deleted = deleted;
        this.eventId = eventId;
        if (eventFlags == null) {
            throw new NullPointerException("Null eventFlags");
        }
        this.eventFlags = eventFlags;
        this.categoryId = categoryId;
        this.categoryCount = categoryCount;
        // attachment is the only reference stored without a check, which is why equals and
        // hashCode test it for null.
        this.attachment = attachment;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getBundleId() {
        return bundleId;
    }

    @Override
    public final String getNotificationText() {
        return notificationText;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final long getCreationTimeInMillis() {
        return creationTimeInMillis;
    }

    @Override
    public final boolean isDeleted() {
        return deleted;
    }

    @Override
    public final byte getEventId() {
        return eventId;
    }

    @Override
    public final AncsEventFlags getEventFlags() {
        return eventFlags;
    }

    @Override
    public final byte getCategoryId() {
        return categoryId;
    }

    @Override
    public final byte getCategoryCount() {
        return categoryCount;
    }

    @Override
    public final Parcelable getAttachment() {
        return attachment;
    }

    /** The thirteen parcelled fields carry no metadata, so a record built from them has none. */
    @Override
    public NotificationMetadata getMetadata() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match returns at once and skips the field-by-field comparison.
        if (o == this) {
            return true;
        }
        // The test is against the abstract type, not this class, so any implementation whose
        // getters return the same values compares equal.
        if (!(o instanceof IosNotificationRecord)) {
            return false;
        }
        IosNotificationRecord that = (IosNotificationRecord) o;
        // Primitives are compared with == and strings and eventFlags with equals. Each string
        // field here is non-null, so calling equals on it cannot throw.
        return id == that.getId()
                && bundleId.equals(that.getBundleId())
                && notificationText.equals(that.getNotificationText())
                && title.equals(that.getTitle())
                && subtitle.equals(that.getSubtitle())
                && displayName.equals(that.getDisplayName())
                && creationTimeInMillis == that.getCreationTimeInMillis()
                && deleted == that.isDeleted()
                && eventId == that.getEventId()
                && eventFlags.equals(that.getEventFlags())
                && categoryId == that.getCategoryId()
                && categoryCount == that.getCategoryCount()
                && (attachment == null ? that.getAttachment() == null : attachment.equals(that.getAttachment()));
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, and int
        // overflow simply wraps. For example, an id of 5 turns 1000003 into 1000006 before the
        // first multiply.
        int h = 1000003;
        h = (h ^ id) * 1000003;
        h = (h ^ bundleId.hashCode()) * 1000003;
        h = (h ^ notificationText.hashCode()) * 1000003;
        h = (h ^ title.hashCode()) * 1000003;
        h = (h ^ subtitle.hashCode()) * 1000003;
        h = (h ^ displayName.hashCode()) * 1000003;
        // The long is folded to an int by XORing its high and low halves, so 1 and 2^32 both
        // contribute 1.
        h = (h ^ (int) (creationTimeInMillis ^ (creationTimeInMillis >>> 32))) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h = (h ^ (deleted ? 1231 : 1237)) * 1000003;
        // The byte widens with sign extension, so an eventId of -1 is XORed in as 0xFFFFFFFF.
        h = (h ^ eventId) * 1000003;
        h = (h ^ eventFlags.hashCode()) * 1000003;
        h = (h ^ categoryId) * 1000003;
        h = (h ^ categoryCount) * 1000003;
        // The last field is XORed without a final multiply, and a null attachment contributes 0.
        return h ^ (attachment == null ? 0 : attachment.hashCode());
    }
}
