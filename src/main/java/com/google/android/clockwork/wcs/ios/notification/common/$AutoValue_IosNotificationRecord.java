/*
 * Holds one immutable notification record for the iOS notification path and supplies its
 * accessors, value equality and hash. The constructor refuses null for every String field and for
 * eventFlags, so the getters, equals and hashCode can dereference those fields freely. parcelable
 * is the only reference field allowed to be null. equals and hashCode cover all fifteen fields, so
 * two records are equal only when every field matches, and toBuilder passes the record to a new
 * IosNotificationRecordBuilder.
 */
package com.google.android.clockwork.wcs.ios.notification.common;

import android.os.Parcelable;

import unnamed.IosNotificationRecordBuilder;

/**
 * Abstract, so a record is created only through a concrete subclass calling the constructor below.
 */
public abstract class $AutoValue_IosNotificationRecord extends IosNotificationRecord {

    public final int id;

    public final String bundleId;

    public final String notificationText;

    public final String title;

    public final String subtitle;

    public final String displayName;

    public final String replyId;

    public final long creationTimeInMillis;

    public final long watchReceiptTimeInMillis;

    public final boolean deleted;

    public final byte eventId;

    public final AncsEventFlags eventFlags;

    public final byte categoryId;

    public final byte categoryCount;

    /**
     * May be null; equals treats null as equal only to null, and hashCode hashes it to 0.
     */
    public final Parcelable parcelable;

    /**
     * Arguments map one-to-one onto the fields in declaration order. Null checks run in the order
     * bundleId, notificationText, title, subtitle, displayName, replyId, eventFlags, and the first
     * null found throws NullPointerException naming that field, so no half-built record is ever
     * returned.
     */
    public $AutoValue_IosNotificationRecord(
            int id,
            String bundleId,
            String notificationText,
            String title,
            String subtitle,
            String displayName,
            String replyId,
            long creationTimeInMillis,
            long watchReceiptTimeInMillis,
            boolean deleted,
            byte eventId,
            AncsEventFlags eventFlags,
            byte categoryId,
            byte categoryCount,
            Parcelable parcelable) {
        this.id = id;
        if (bundleId == null) {
            throw new NullPointerException("Null bundleId");
        } else {
            this.bundleId = bundleId;
            if (notificationText == null) {
                throw new NullPointerException("Null notificationText");
            } else {
                this.notificationText = notificationText;
                if (title == null) {
                    throw new NullPointerException("Null title");
                } else {
                    this.title = title;
                    if (subtitle == null) {
                        throw new NullPointerException("Null subtitle");
                    } else {
                        this.subtitle = subtitle;
                        if (displayName == null) {
                            throw new NullPointerException("Null displayName");
                        } else {
                            this.displayName = displayName;
                            if (replyId == null) {
                                throw new NullPointerException("Null replyId");
                            } else {
                                this.replyId = replyId;
                                this.creationTimeInMillis = creationTimeInMillis;
                                this.watchReceiptTimeInMillis = watchReceiptTimeInMillis;
                                this.deleted = deleted;
                                this.eventId = eventId;
                                if (eventFlags == null) {
                                    throw new NullPointerException("Null eventFlags");
                                } else {
                                    this.eventFlags = eventFlags;
                                    this.categoryId = categoryId;
                                    this.categoryCount = categoryCount;
                                    this.parcelable = parcelable;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String getBundleId() {
        return this.bundleId;
    }

    @Override
    public final String getNotificationText() {
        return this.notificationText;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final String getReplyId() {
        return this.replyId;
    }

    @Override
    public final long getCreationTimeInMillis() {
        return this.creationTimeInMillis;
    }

    @Override
    public final long getWatchReceiptTimeInMillis() {
        return this.watchReceiptTimeInMillis;
    }

    @Override
    public final boolean getDeleted() {
        return this.deleted;
    }

    @Override
    public final byte getEventId() {
        return this.eventId;
    }

    @Override
    public final AncsEventFlags getEventFlags() {
        return this.eventFlags;
    }

    @Override
    public final byte getCategoryId() {
        return this.categoryId;
    }

    @Override
    public final byte getCategoryCount() {
        return this.categoryCount;
    }

    @Override
    public final Parcelable getParcelable() {
        return this.parcelable;
    }

    /**
     * Passes this record to the builder's constructor; the record itself cannot change, since all
     * its fields are final.
     */
    @Override
    public final IosNotificationRecordBuilder toBuilder() {
        return new IosNotificationRecordBuilder(this);
    }

    /**
     * Compares against any IosNotificationRecord through its getters, not only this class, so
     * another subclass with the same values counts as equal. Strings and eventFlags use equals, so
     * eventFlags match when their flags bytes match; primitives use ==.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof IosNotificationRecord) {
                IosNotificationRecord that = (IosNotificationRecord) o;
                // All fifteen checks must pass; && stops at the first mismatch.
                if (this.id == that.getId()
                        && this.bundleId.equals(that.getBundleId())
                        && this.notificationText.equals(that.getNotificationText())
                        && this.title.equals(that.getTitle())
                        && this.subtitle.equals(that.getSubtitle())
                        && this.displayName.equals(that.getDisplayName())
                        && this.replyId.equals(that.getReplyId())
                        && this.creationTimeInMillis == that.getCreationTimeInMillis()
                        && this.watchReceiptTimeInMillis == that.getWatchReceiptTimeInMillis()
                        && this.deleted == that.getDeleted()
                        && this.eventId == that.getEventId()
                        && this.eventFlags.equals(that.getEventFlags())
                        && this.categoryId == that.getCategoryId()
                        && this.categoryCount == that.getCategoryCount()
                        && (this.parcelable == null ? that.getParcelable() == null : this.parcelable.equals(that.getParcelable()))) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    /**
     * Folds each field into a running value, starting from 1 * 1000003: XOR in the field's hash,
     * then multiply by 1000003. The final parcelable hash is XORed in without a multiply. It uses
     * the same fields as equals, so equal records hash alike.
     */
    @Override
    public final int hashCode() {
        byte h = 1;
        int h$ = h * 1000003;
        h$ = (h$ ^ this.id) * 1000003;
        h$ = (h$ ^ this.bundleId.hashCode()) * 1000003;
        h$ = (h$ ^ this.notificationText.hashCode()) * 1000003;
        h$ = (h$ ^ this.title.hashCode()) * 1000003;
        h$ = (h$ ^ this.subtitle.hashCode()) * 1000003;
        h$ = (h$ ^ this.displayName.hashCode()) * 1000003;
        h$ = (h$ ^ this.replyId.hashCode()) * 1000003;
        // Folds the 64-bit time into 32 bits by XOR of its halves: 0x1_0000_0002 gives
        // 0x1_0000_0003, truncated to 3.
        h$ = (int) ((long) (h$ ^ (int) (this.creationTimeInMillis ^ this.creationTimeInMillis >>> 32)) * 1000003L);
        h$ = (int) ((long) (h$ ^ (int) (this.watchReceiptTimeInMillis ^ this.watchReceiptTimeInMillis >>> 32)) * 1000003L);
        // Booleans contribute 1231 for true and 1237 for false.
        h$ = (h$ ^ (this.deleted ? 1231 : 1237)) * 1000003;
        // A byte is sign-extended before the XOR, so eventId -1 mixes in 0xFFFFFFFF, not 0xFF.
        h$ = (h$ ^ this.eventId) * 1000003;
        // Mixes in the raw flags byte, the same value AncsEventFlags.hashCode returns, keeping
        // this hash in step with eventFlags equality.
        h$ = (h$ ^ this.eventFlags.flags) * 1000003;
        h$ = (h$ ^ this.categoryId) * 1000003;
        h$ = (h$ ^ this.categoryCount) * 1000003;
        return h$ ^ (this.parcelable == null ? 0 : this.parcelable.hashCode());
    }
}
