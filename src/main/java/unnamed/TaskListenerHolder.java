package unnamed;

/**
 * One listener registered on a task: the listener (success, failure, cancel, continuation or
 * capability callback), the task that receives a continuation's result, and the lock under which
 * the listener is read, called and cleared.
 */
public final class TaskListenerHolder {
    public final Object lock = new Object();
    public Object listener;
    public Object resultTask;
}
