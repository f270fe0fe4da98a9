/*
 * A runnable task for the concurrency helpers. When run, it sends the
 * com.google.android.clockwork.home2.module.oobe.ACTION_FINISH_OOBE broadcast through the stored
 * Context, and it reports its task name as home_finish_tutorial_task.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;

import com.google.android.clockwork.common.concurrent.CwRunnable;

import android.content.Context;
import android.content.Intent;

/**
 * Holds the Context strongly and sends the finish broadcast. Kind 0 (hiding the watch face
 * picker) is HidePickerTask.
 */
public final class PickerTask implements CwRunnable {
    /**
     * The Context is held strongly, so it stays reachable for as long as the task does.
     */
    private final Object target;
    private final int kind;

    public PickerTask(Context context, int i) {
        this.kind = i;
        this.target = context;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind value casts target to Context and
        // sends the broadcast.
        switch (this.kind) {
            default:
                Context context = (Context) this.target;
                Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_FINISH_OOBE");
                context.sendBroadcast(intent);
                return;
        }
    }

    @Override
    public final CwTaskName getName() {
        // Every kind returns the same task name.
        switch (this.kind) {
            default:
                return new CwTaskName("home_finish_tutorial_task");
        }
    }
}
