/*
 * Holds one playlist entry as a value object, copying its fields from a mutable Builder at
 * construction. Equality and hashing cover all five fields, so two entries built with the same
 * values are interchangeable as map keys or set members.
 */
package com.google.android.clockwork.home.media;

import android.media.session.MediaSession;

import java.util.Objects;

/** Part of a media playlist. */
public final class PlaylistItemData {
    public final String description;
    public final String mediaId;
    public final String title;
    public final String subtitle;
    public final long queueId;

    /**
     * Fields are copied once, so later changes to the builder do not affect this instance.
     */
    PlaylistItemData(Builder builder) {
        description = builder.description;
        mediaId = builder.mediaId;
        title = builder.title;
        subtitle = builder.subtitle;
        queueId = builder.queueId;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null field to 0, and queueId is boxed to a Long before hashing.
        int hash = 17;
        hash = hash * 31 + Objects.hashCode(description);
        hash = hash * 31 + Objects.hashCode(mediaId);
        hash = hash * 31 + Objects.hashCode(title);
        hash = hash * 31 + Objects.hashCode(subtitle);
        hash = hash * 31 + Objects.hashCode(queueId);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null.
        if (!(other instanceof PlaylistItemData)) {
            return false;
        }
        PlaylistItemData otherData = (PlaylistItemData) other;
        // Objects.equals makes a null field equal only to another null field.
        return Objects.equals(description, otherData.description)
                && Objects.equals(mediaId, otherData.mediaId)
                && Objects.equals(title, otherData.title)
                && Objects.equals(subtitle, otherData.subtitle)
                && otherData.queueId == queueId;
    }

    @Override
    public String toString() {
        return "[description=" + description + ", mediaId=" + mediaId
                + ", title=" + title + ", subtitle=" + subtitle + ", queueId=" + queueId + "]";
    }

    static final class Builder {
        public String description;
        public String mediaId;
        public String title;
        public String subtitle;
        /**
         * An item whose builder never sets queueId carries the platform's unknown queue id.
         */
        public long queueId = MediaSession.QueueItem.UNKNOWN_ID;
    }
}
