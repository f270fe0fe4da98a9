package com.google.android.clockwork.common.protocomm;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

/**
 * Result for creating reader/writer.
 *
 */
public final class IOProvider$Result {
    public final Reader reader;

    public final Writer writer;

    /**
     * Both values pass through checkNotNull, so a result always pairs a reader with a writer.
     */
    public IOProvider$Result(Reader reader, Writer writer) {
        this.reader = (Reader) BinderProvider$Initializer.checkNotNull(reader);
        this.writer = (Writer) BinderProvider$Initializer.checkNotNull(writer);
    }
}
