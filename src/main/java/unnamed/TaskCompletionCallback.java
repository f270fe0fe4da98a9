/*
 * Receives completed play-services tasks in one of two modes chosen by kind. Kind 0 holds a path
 * String and only logs when adding a listener failed. Any other kind holds a Continuation and
 * passes the task's outcome to it. The constructor used must match the kind, because the default
 * branch casts target to Continuation.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletionCallback implements OnCompleteListener {
    final Object target;
    private final int kind;

    /**
     * Pairs with kind 0, since that branch only turns target into text.
     */
    public TaskCompletionCallback(String str, int i) {
        this.kind = i;
        this.target = str;
    }

    /**
     * Pairs with a nonzero kind; this target is cast back to Continuation when the task completes.
     */
    public TaskCompletionCallback(Continuation continuation, int i) {
        this.kind = i;
        this.target = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                if (!task.isSuccessful()) {
                    String str = DefaultLiveListenerRegistrar.tag;
                    Object obj = this.target;
                    // Level 5 is Log.WARN, so nothing is built or written unless warnings are
                    // loggable for this tag.
                    if (Log.isLoggable(str, 5)) {
                        String valueOf = String.valueOf(obj);
                        // The message is logged in chunks
                        int chunkSize = 4064 - str.length();
                        Iterator iterator = StringsKt.chunked("Unable to add listener for path ".concat(valueOf), chunkSize).iterator();
                        while (iterator.hasNext()) {
                            Log.w(str, (String) iterator.next());
                        }
                    }
                }
                return;
            default:
                Object obj2 = this.target;
                // Completion is checked before the result is read, so this method must only run
                // for a finished task.
                if (!task.isComplete()) {
                    throw new IllegalStateException("Task is incomplete so cannot have a result.");
                }
                Object result;
                // Success, cancellation and failure all resume the continuation through
                // resumeWith. Cancellation and failure go through ResultKt.createFailure rather than being thrown
                // here.
                if (task.isSuccessful()) {
                    result = task.getResult();
                } else if (task.isCanceled()) {
                    StringBuilder stringBuilder = new StringBuilder("Task cancelled: ");
                    stringBuilder.append(task);
                    result = ResultKt.createFailure(new CancellationException("Task cancelled: ".concat(task.toString())));
                } else {
                    Exception exception = task.getException();
                    // A task that was neither successful nor cancelled must carry an exception; a
                    // missing one fails here instead of resuming with null.
                    Intrinsics.checkNotNull(exception);
                    result = ResultKt.createFailure(exception);
                }
                ((Continuation) obj2).resumeWith(result);
                return;
        }
    }
}
