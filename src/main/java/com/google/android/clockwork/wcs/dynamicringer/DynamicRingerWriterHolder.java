package com.google.android.clockwork.wcs.dynamicringer;

/** Holds a reference to the writer for the dynamic ringer status. */
public final class DynamicRingerWriterHolder {
    /**
     * Set once in the constructor and never replaced.
     */
    public final DynamicRingerWriter writer;

    public DynamicRingerWriterHolder(DynamicRingerWriter writer) {
        this.writer = writer;
    }
}
