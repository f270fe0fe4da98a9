/*
 * Receives the SidekickManager result for a send (mode 0) or a replace (any other mode) request,
 * logs the code and reports it through the owning WatchFaceSupport's notifyListener. Each branch
 * casts the task back to its own type, so the mode must match the constructor used: mode 0 with a
 * SendWatchFaceTask, and any other mode with a ReplaceComponentsTask.
 */
package unnamed;

import com.google.android.clockwork.sidekick.SidekickManager;

public final class SidekickResultCallback implements SidekickManager.Callback {
    private final int mode;
    public final BooleanCallback callback;
    public final NamedRunnable task;

    public final void onResult(int i) {
        boolean notifyListener;
        int currentMode = this.mode;
        // Mode 0 needs a SendWatchFaceTask, since the cast below requires it.
        if (currentMode == 0) {
            NamedRunnable namedRunnable = this.task;
            BooleanCallback sendWatchFaceTaskListener = this.callback;
            LogUtil.debugLoggableFormat("SidekickManagerAsync", "sendWatchFace(): Callback#onResult(): %d", Integer.valueOf(i));
            SendWatchFaceTask sendTask = (SendWatchFaceTask) namedRunnable;
            WatchFaceSupport watchFaceSupport = sendTask.owner;
            // Only code 0 counts as success; 1 or -1, for example, both notify false.
            if (i == 0) {
                notifyListener = true;
            } else {
                notifyListener = false;
            }
            watchFaceSupport.notifyListener(sendWatchFaceTaskListener, notifyListener);
        } else {
            NamedRunnable namedRunnable = this.task;
            BooleanCallback replaceTaskListener = this.callback;
            LogUtil.debugLoggableFormat("SidekickManagerAsync", "replaceWatchFaceComponents(): Callback#onResult(): %d", Integer.valueOf(i));
            ReplaceComponentsTask replaceComponentsTask = (ReplaceComponentsTask) namedRunnable;
            WatchFaceSupport watchFaceSupport = replaceComponentsTask.owner;
            // The replace branch uses the same rule: code 0 gives true, and anything else gives
            // false.
            if (i == 0) {
                notifyListener = true;
            } else {
                notifyListener = false;
            }
            watchFaceSupport.notifyListener(replaceTaskListener, notifyListener);
        }
    }

    public SidekickResultCallback(ReplaceComponentsTask task, BooleanCallback taskListener, int mode) {
        this.mode = mode;
        this.task = task;
        this.callback = taskListener;
    }

    public SidekickResultCallback(SendWatchFaceTask task, BooleanCallback taskListener, int mode) {
        this.mode = mode;
        this.task = task;
        this.callback = taskListener;
    }
}
