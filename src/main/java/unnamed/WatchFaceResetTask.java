/*
 * Named runnable that logs a line and then calls schedule on the SetWatchFaceTask it was given.
 */
package unnamed;

final class WatchFaceResetTask extends NamedRunnable {
    final SetWatchFaceTask wallpaperResetter;

    public WatchFaceResetTask(SetWatchFaceTask setWatchFaceTask) {
        super("WatchFaceCrashWorkArndSubmit");
        this.wallpaperResetter = setWatchFaceTask;
    }

    @Override
    public final void run() {
        LogUtil.info("WatchFaceCrashSubmit", "run()");
        this.wallpaperResetter.schedule();
    }
}
