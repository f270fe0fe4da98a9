package unnamed;

/**
 * Leaves the watch face picker on its main executor, logging the exit with the face selected at
 * that moment (split from DeferredAction3, where it was task id 13).
 */
public final class PickerExitTask
    implements Runnable {
    public final Object argument;
    public final Object target;

    public PickerExitTask(WatchFacePickerController watchFacePickerController, UsageLogger usageLogger) {
        this.target = watchFacePickerController;
        this.argument = usageLogger;
    }

    @Override
    public final void run() {
        WatchFacePickerController watchFacePickerController = (WatchFacePickerController) this.target;
        UsageLogger usageLogger = (UsageLogger) this.argument;
        // The selected watch face is read now, when the runnable is built, not when the
        // executor runs it.
        watchFacePickerController.mainExecutor.execute(new ExitPickerRunnable(watchFacePickerController.selectedWatchFace, usageLogger, watchFacePickerController));
    }
}
