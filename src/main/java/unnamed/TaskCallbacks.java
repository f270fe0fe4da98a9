package unnamed;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Future;

/**
 * Runs when a task finishes, by kind. Kind 17 (message image load of a stream card): the finished
 * task leaves the loader's deque of running image loads, freeing its slot.
 */
public final class TaskCallbacks implements Runnable {
    private final Object owner;
    private final Future task;
    private final int kind;

    public TaskCallbacks(Object owner, Future task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                ((BlockingDeque) ((ImageResourceLoader) owner).enabled).remove(task);
                return;
            default:
                return;
        }
    }
}
