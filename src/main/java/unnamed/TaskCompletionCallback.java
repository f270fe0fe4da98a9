package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 logs a failed listener registration for the path held in target. Any other kind resumes
 * target as a continuation with the task's outcome.
 */
public final class TaskCompletionCallback implements hon {
    final Object target;
    private final int kind;

    public TaskCompletionCallback(String str, int i) {
        this.kind = i;
        this.target = str;
    }

    public TaskCompletionCallback(lin continuation, int i) {
        this.kind = i;
        this.target = continuation;
    }

    @Override
    public final void a(hos task) {
        switch (this.kind) {
            case 0:
                if (!task.e()) {
                    String str = DefaultLiveListenerRegistrar.tag;
                    Object obj = this.target;
                    // Level 5 is Log.WARN, matching the Log.w calls below.
                    if (Log.isLoggable(str, 5)) {
                        String valueOf = String.valueOf(obj);
                        // The message is logged in chunks
                        int chunkSize = 4064 - str.length();
                        // With the 16-character tag LiveListenerData, each chunk holds up to 4064
                        // - 16 = 4048 characters.
                        Iterator iterator = lgx.o("Unable to add listener for path ".concat(valueOf), chunkSize).iterator();
                        while (iterator.hasNext()) {
                            Log.w(str, (String) iterator.next());
                        }
                    }
                }
                return;
            default:
                Object obj2 = this.target;
                // Only a completed task can be read. An incomplete one is a state error, not a
                // wait.
                if (!task.d()) {
                    throw new IllegalStateException("Task is incomplete so cannot have a result.");
                }
                Object result;
                // Success, cancellation and failure all resume the continuation through
                // success(...). Cancellation and failure go through icd.a rather than being thrown
                // here.
                if (task.e()) {
                    result = task.c();
                } else if (((hov) task).c) {
                    StringBuilder stringBuilder = new StringBuilder("Task cancelled: ");
                    stringBuilder.append(task);
                    result = icd.a(new CancellationException("Task cancelled: ".concat(task.toString())));
                } else {
                    Exception exception = task.b();
                    Intrinsics.checkNotNull(exception);
                    result = icd.a(exception);
                }
                ((leo) obj2).e(Result3.success(result));
                return;
        }
    }
}
