package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class RevisionSnapshot {
    public final long count;
    public final long total;
    public final long endTime;
    public final String tag;
    public final long startTime;
    public final StreamItemIdAndRevision revision;

    /**
     * The two counters are read once from helper.secondary, which must be an ElapsedTimes: count is
     * its wall time, total its elapsed millis. They do not change afterwards.
     */
    public RevisionSnapshot(HomeHelper helper, StreamItemIdAndRevision revision, long startTime, long endTime, String tag) {
        this.revision = revision;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag = tag;
        this.count = ((ElapsedTimes) helper.secondary).getCreatedAt();
        this.total = ((ElapsedTimes) helper.secondary).getElapsedMillis();
    }
}
