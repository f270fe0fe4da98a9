/*
 * Tests one stream item's metadata; the adapter returns the metadata of the first item that
 * matches.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.home.stream.StreamItemMetadata;

public interface CompactStreamAdapter$MetadataPredicate {
    boolean matches(StreamItemMetadata streamItemMetadata);
}
