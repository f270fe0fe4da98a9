package unnamed;

import android.view.View;

/**
 * Members of ViewState that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ViewStateOrphans {

    public static void clearLastEntry(InvalidationLog invalidationLog) {
        int lastIndex = invalidationLog.entries.size() - 1;
        // An empty log is left alone.
        if (lastIndex >= 0) {
            LogEntry entry = (LogEntry) invalidationLog.entries.get(lastIndex);
            throw null;
        }
    }
}
