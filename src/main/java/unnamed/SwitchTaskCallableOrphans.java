/*
 * A Callable whose task type decides what call does with its target. Types 1, 7 and 8 run work on
 * the target and return null, while types 10 and 11 return a value computed from a Context target.
 * Each constructor stores the target and the type, so the type has to match the target's class, or
 * the cast in call throws ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.system.ErrnoException;
import android.system.Os;
import com.google.common.collect.ImmutableList;
import java.io.FileDescriptor;
import java.util.concurrent.Callable;
import javax.inject.Provider;

/**
 * The SwitchTaskCallable dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class SwitchTaskCallableOrphans implements Callable {
    private final int taskType;
    public final Object target;

    public final Object call() throws ErrnoException {
        switch (taskType) {
            case 1:
                aor task = (aor) target;
                task.e.set(true);
                try {
                    // The thread drops to background priority 10 before the work runs, and pending
                    // binder commands are flushed once it returns.
                    android.os.Process.setThreadPriority(10);
                    task.b();
                    Binder.flushPendingCommands();
                    return null;
                } catch (Throwable th) {
                    // A failure is flagged on the task and then rethrown to the caller unchanged.
                    task.d.set(true);
                    throw th;
                } finally {
                    // Runs after success and after failure alike.
                    task.d(null);
                }
            case 7:
                // Types 7 and 8 differ only in the reason they log (the max task delay reached
                // versus onResume); both then call the same method on the executor.
                hxe executor = (hxe) target;
                ((jhi) ((jhi) hxe.a.b()).h("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterMaxDelay", 93, "DeferrableExecutor.java")).n("DeferrableExecutor unblocked after max task delay");
                executor.b();
                return null;
            case 8:
                hxe resumedExecutor = (hxe) target;
                ((jhi) ((jhi) hxe.a.b()).h("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterResume", 99, "DeferrableExecutor.java")).n("DeferrableExecutor unblocked after onResume");
                resumedExecutor.b();
                return null;
            case 10:
                // Types 10 and 11 cast the target to Context and return the helper's result as is.
                return ajs.g((Context) target);
            case 11:
                return acp.a((Context) target);
        }
    }

    /**
     * The target is stored as Object, and call casts it back according to the task type.
     */
    public SwitchTaskCallableOrphans(aor task, int taskType) {
        this.taskType = taskType;
        this.target = task;
    }
    public SwitchTaskCallableOrphans(hxe executor, int taskType) {
        this.taskType = taskType;
        this.target = executor;
    }
    public SwitchTaskCallableOrphans(PendingReference reference, int taskType) {
        this.taskType = taskType;
        this.target = reference;
    }
}
