/*
 * Pairs the reader and writer created for a channel; null for either makes checkNotNull throw
 * NullPointerException.
 */
package com.google.android.clockwork.common.protocomm;

import com.google.common.base.Preconditions;

/**
 * Result for creating reader/writer.
 *
 */
public final class IOProvider$Result {
    public final Reader reader;

    public final Writer writer;

    public IOProvider$Result(Reader reader, Writer writer) {
        this.reader = (Reader) Preconditions.checkNotNull(reader);
        this.writer = (Writer) Preconditions.checkNotNull(writer);
    }
}
