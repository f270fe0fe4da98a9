/*
 * Identifies a synced entry by its path together with its tag, so one path can exist once as a
 * capability and once as a data item. It is the key type of both the local and the remote item
 * maps.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.common.base.Preconditions;

final class NoGmsCrossNodeComms$DataItemKey {
    public final String path;
    public final NoGmsCrossNodeComms$DataItemTag tag;

    NoGmsCrossNodeComms$DataItemKey(String path, NoGmsCrossNodeComms$DataItemTag tag) {
        // A null path or tag is rejected here, so equals and hashCode never need null checks.
        this.path = (String) Preconditions.checkNotNull(path);
        this.tag = (NoGmsCrossNodeComms$DataItemTag) Preconditions.checkNotNull(tag);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof NoGmsCrossNodeComms$DataItemKey)) {
            return false;
        }
        NoGmsCrossNodeComms$DataItemKey dataItemKey = (NoGmsCrossNodeComms$DataItemKey) obj;
        // Tags are enum constants, so comparing them by identity is exact.
        return this.path.equals(dataItemKey.path) && this.tag == dataItemKey.tag;
    }

    public final int hashCode() {
        // Uses the tag's wire value rather than its ordinal; for path "a" (hash 97) and DATA_ITEM
        // this gives 97*31+2 = 3009.
        return (this.path.hashCode() * 31) + this.tag.value;
    }

    public final String toString() {
        String itemPath = this.path;
        String tagName = String.valueOf(this.tag);
        return new StringBuilder(String.valueOf(itemPath).length() + 14 + String.valueOf(tagName).length()).append("DataItemKey(").append(itemPath).append(",").append(tagName).append(")").toString();
    }
}
