package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;

/**
 * The SourceAdapter kind that no existing class constructs: a completion source whose lock,
 * completed flag, pending consumers and result are declared nowhere (split from it). Out of the
 * build.
 */
public final class SourceAdapterOrphans {
    private final int kind;
    public final Object source;

    public SourceAdapterOrphans(TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        source = taskCompletionSource;
    }

    public final void subscribe(ValueConsumer valueConsumer) {
        switch(kind) {
            case 0:
                TaskCompletionSource taskcompletionsource = (TaskCompletionSource)source;
                Object result;
                // The check and the enqueue happen under the lock, so a completion between them
                // cannot be missed. A result that is already there is delivered outside the lock.
                synchronized(taskcompletionsource.lock)
                {
                    if(!taskcompletionsource.completed)
                    {
                        ((List) taskcompletionsource.pendingConsumers).add(valueConsumer);
                        return;
                    }
                    result = taskcompletionsource.result;
                }
                valueConsumer.accept(result);

                break;


        }
    }
}
