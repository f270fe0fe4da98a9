package unnamed;

import logs.proto.wireless.performance.mobile.nano.SyncStats;

/** Receives the stats of a finished contacts sync, tagged with the component it is accounted to. */
public interface SyncLogger {
    void logDuration(SyncStats stats, AccountableComponent accountableComponent);
}
