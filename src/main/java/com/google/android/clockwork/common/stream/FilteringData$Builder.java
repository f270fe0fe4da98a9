package com.google.android.clockwork.common.stream;

/** Plain holder for FilteringData; build reads every field as it stands. */
public final class FilteringData$Builder {
    public String creatorNodeId;
    public String notifKey;
    public String packageName;
    public String tag;
    public String title;
    public boolean suppressed;
    public boolean muted;
    public boolean silent;
    public boolean ongoing;
    public boolean clearable;
    public boolean peekable;
    public boolean alertOnce;
    public boolean sticky;
    public boolean visible;

    public final FilteringData build() {
        return new FilteringData(this);
    }
}
