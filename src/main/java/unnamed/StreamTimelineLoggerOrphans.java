package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

/**
 * Members of StreamTimelineLogger that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class StreamTimelineLoggerOrphans {
    public static final DumpKey DUMP_KEY = new DumpKey(DumpSection.STREAM, "StreamTimeline");
}
