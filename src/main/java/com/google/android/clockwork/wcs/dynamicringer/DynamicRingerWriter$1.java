package com.google.android.clockwork.wcs.dynamicringer;

/**
 * Companion node callback of a DynamicRingerWriter: CompanionNodeReader keeps it while the
 * companion node is looked up, then initializes the writer (this$0) from that node.
 */
public final class DynamicRingerWriter$1 {
    public final DynamicRingerWriter this$0;

    public DynamicRingerWriter$1(DynamicRingerWriter writer) {
        this.this$0 = writer;
    }
}
