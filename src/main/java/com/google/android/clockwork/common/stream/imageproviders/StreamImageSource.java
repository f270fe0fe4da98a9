/*
 * Pairs a stream item's identity and page with the loader for its images, for use as a value key.
 * Both revisions are copied out of the item ID at construction, and equals and hashCode cover the
 * same five fields, so two sources match only for the same item, page, revisions and an equal
 * loader.
 */
package com.google.android.clockwork.common.stream.imageproviders;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Objects;

/**
 * Combines a stream item identifier with an image loader.
 */
public final class StreamImageSource {
    public final long currentRevision;
    public final StreamItemImageLoader loader;
    public final long originalRevision;
    public final int pageNumber;
    public final StreamItemIdAndRevision itemId;

    public StreamImageSource(StreamItemIdAndRevision streamItemIdAndRevision, int pageNumber, StreamItemImageLoader streamItemImageLoader) {
        // The ID is required because its revisions are read next; the loader may be null.
        Preconditions.checkNotNull(streamItemIdAndRevision);
        this.itemId = streamItemIdAndRevision;
        this.pageNumber = pageNumber;
        this.originalRevision = streamItemIdAndRevision.originalRevision;
        this.currentRevision = streamItemIdAndRevision.revision;
        this.loader = streamItemImageLoader;
    }

    public final boolean equals(Object obj) {
        // Loader equality uses Objects.equals; NotificationImagesLoader and ResourceLoader do not
        // override equals, so for them only the same instance matches.
        return (obj instanceof StreamImageSource) && Objects.equals(this.itemId, ((StreamImageSource) obj).itemId) && this.originalRevision == ((StreamImageSource) obj).originalRevision && this.pageNumber == ((StreamImageSource) obj).pageNumber && this.currentRevision == ((StreamImageSource) obj).currentRevision && Objects.equals(this.loader, ((StreamImageSource) obj).loader);
    }

    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal sources always produce equal hashes.
        return Arrays.hashCode(new Object[]{this.itemId, Integer.valueOf(this.pageNumber), Long.valueOf(this.originalRevision), Long.valueOf(this.currentRevision), this.loader});
    }
}
