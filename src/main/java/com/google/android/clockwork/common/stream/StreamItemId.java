/*
 * Revision-free identity of a stream item, made of a package name, an optional tag, a numeric id
 * and an optional key. Both constructors reject a null package name through
 * Preconditions.checkNotNull. equals and hashCode use all four fields, so two ids with equal
 * fields act as the same map or set key.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.Preconditions;
import com.google.common.base.MoreObjects;

public final class StreamItemId {
    public final int id;
    public final String notifKey;
    public final String packageName;
    public final String tag;

    StreamItemId(StreamItemId$Builder builder) {
        this.packageName = (String) Preconditions.checkNotNull(builder.packageName);
        this.tag = builder.tag;
        this.id = builder.id;
        this.notifKey = builder.notifKey;
    }

    public StreamItemId(String packageName, String tag, int id, String notifKey) {
        this.packageName = (String) Preconditions.checkNotNull(packageName);
        this.tag = tag;
        this.id = id;
        this.notifKey = notifKey;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        // Null tag or key values are left out of the output, for example
        // StreamItemId{packageName=p, id=3}.
        helper.omitNullValues();
        return helper.add("notifKey", this.notifKey).add("packageName", this.packageName).add("tag", this.tag).add("id", this.id).toString();
    }

    /**
     * Whether the two items have the same id, whatever their revisions. Two nulls match; a null
     * and an item do not.
     */
    public static boolean equalsById(HasStreamItemId first, HasStreamItemId second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.getId().toStreamItemId().equals(second.getId().toStreamItemId());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StreamItemId)) {
            return false;
        }
        StreamItemId other = (StreamItemId) obj;
        // A null tag matches only a null tag, and the same holds for notifKey. packageName is
        // compared directly because the constructors never let it be null.
        if (this.tag != null ? this.tag.equals(other.tag) : other.tag == null) {
            if (this.notifKey != null ? this.notifKey.equals(other.notifKey) : other.notifKey == null) {
                if (this.packageName.equals(other.packageName) && this.id == other.id) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With package hash p, id 3 and a null tag and key, the result is ((p + 31) * 31 + 3) *
        // 961. Int overflow wraps, which hashing tolerates.
        int result = (this.packageName != null ? this.packageName.hashCode() : 0) + 31;
        result = ((result * 31) + this.id) * 31;
        result = (result + (this.tag != null ? this.tag.hashCode() : 0)) * 31;
        return result + (this.notifKey != null ? this.notifKey.hashCode() : 0);
    }
}
