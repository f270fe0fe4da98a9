package unnamed;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;

/**
 * The core services' event logger that ComplicationTapActionReceiver reads: counters go to the
 * shared CwEventLogger. The CwEvent log has no field for a WatchFaceEvent, so a watch face event is
 * written to the debug log with its event code.
 */
public final class EventLogger {
    public final CwEventLogger cwEventLogger;

    public EventLogger(CwEventLogger cwEventLogger) {
        this.cwEventLogger = cwEventLogger;
    }

    public final void logEvent(ClearcutCounter counter) {
        cwEventLogger.incrementCounter(counter);
    }

    public final void logWatchFaceEvent(WatchFaceEventBuilder builder, int eventCode) {
        WatchFaceEvent event = (WatchFaceEvent) builder.build();
        LogUtil.logD("WcsEventLogger", "Watch face event %d: %s", eventCode, event);
    }
}
