package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes once with a value or an exception, as a Result2, and hands that result to every
 * consumer of its task, whether it subscribed before or after completion.
 */
public final class ResultCompletionSource extends TaskCompletionSource {
    public final Object lock = new Object();
    public boolean completed;
    public final List pendingConsumers = new ArrayList();
    public Object result;
    public final Shim task = new Shim(new SourceAdapter(this, 0));

    @Override
    public final void setResult(Object value) {
        complete(Result2.success(value));
        super.setResult(value);
    }

    @Override
    public final void setException(Exception e) {
        complete(Result2.failure(e));
        super.setException(e);
    }

    /** Only the first completion counts; the waiting consumers get it outside the lock. */
    private void complete(Object outcome) {
        List consumers;
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = outcome;
            consumers = new ArrayList(this.pendingConsumers);
            this.pendingConsumers.clear();
        }
        for (Object consumer : consumers) {
            ((ValueConsumer) consumer).accept(outcome);
        }
    }
}
