/*
 * Restores the last saved watch face as a named background task. The task holds all four
 * collaborators only through weak references, so it keeps none of them alive. If any of them has
 * been collected, run does nothing. When a stored id parses, run logs a restore event, records the
 * switch-back time and schedules the watch face config load for that component.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;

import com.google.android.clockwork.common.concurrent.CwRunnable;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class RestoreWatchFaceTask implements CwRunnable {
    /**
     * This field and the three below are weak, so each get may return null once the owner has been
     * released.
     */
    private final WeakReference complicationManagerRef;
    private final WeakReference preferencesRef;
    private final WeakReference eventLoggerRef;
    private final WeakReference timeSourceRef;

    public RestoreWatchFaceTask(WatchFacePickerBackend wfManager, SharedPreferences prefs, Shim eventLogger, ElapsedTimes clock) {
        this.complicationManagerRef = new WeakReference(wfManager);
        this.preferencesRef = new WeakReference(prefs);
        this.eventLoggerRef = new WeakReference(eventLogger);
        this.timeSourceRef = new WeakReference(clock);
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("RestoreWFRunnable#restoreWatchFaceRunnable");
    }

    @Override
    public final void run() {
        WatchFacePickerBackend wfManager = (WatchFacePickerBackend) this.complicationManagerRef.get();
        SharedPreferences prefs = (SharedPreferences) this.preferencesRef.get();
        Shim eventLogger = (Shim) this.eventLoggerRef.get();
        ElapsedTimes clock = (ElapsedTimes) this.timeSourceRef.get();
	// The task needs all four objects; if even one has been collected, the run is silently
	// dropped.
	if(wfManager != null && prefs != null && eventLogger != null && clock != null) {
		// A missing key makes parse read the default given here. A null result from parse ends the
		// run without logging or writing anything.
		WatchFaceId id = WatchFaceId.parse(prefs.getString("last_watch_face", ""));
        	if (id != null) {
            		LogUtil.debugLoggableFormat("RestoreWFRunnable", "Restoring last watch face %s", id);
            		eventLogger.registerObserver(WearEvent.WATCH_FACE_RESTORED_AFTER_FALLBACK);
            		// The time comes from the clock's getCreatedAt. apply queues the preference
            		// write without waiting for it.
            		prefs.edit().putLong("watch_face_last_switch_back_time", clock.getCreatedAt()).apply();
            		((AmbientWatchFaceController) wfManager.settingsProvider.get()).getWatchFaceConfig(id.watchFaceComponent()).schedule();
        	}
    	}
    }
}
