package com.google.android.clockwork.common.stream;

/**
 * Plain holder for StreamItemIdAndRevision. packageName must be set before build, which reads
 * every field as it stands.
 */
public final class StreamItemIdAndRevision$Builder {
    public String packageName;
    public String tag;
    public int id;
    public String notifKey;
    public long revision;
    public long originalRevision;
    public int updateCount;

    public final StreamItemIdAndRevision$Builder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public final StreamItemIdAndRevision build() {
        return new StreamItemIdAndRevision(this);
    }
}
