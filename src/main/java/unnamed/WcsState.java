package unnamed;

import android.os.SystemClock;

/**
 * Start-up time marks of the core services process, each an elapsedRealtime reading taken once:
 * when the application class is loaded, when it is created, when the main thread first runs work
 * posted after creation, and when the first activity is created. A mark stays null until taken.
 */
public final class WcsState {
    public static final WcsState instance = new WcsState();

    public Long initialSnapshot;
    public Long createSnapshot;
    public Long firstMainThreadTaskSnapshot;
    public Long firstActivitySnapshot;

    /** Posted to the main thread at creation: takes the first-task mark once. */
    public final void onFirstMainThreadTask() {
        if (firstMainThreadTaskSnapshot == null) {
            firstMainThreadTaskSnapshot = SystemClock.elapsedRealtime();
        }
    }
}
