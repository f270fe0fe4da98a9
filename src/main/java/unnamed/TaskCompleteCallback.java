/*
 * Receives a task through onComplete for the implementer to inspect.
 */
package unnamed;

public abstract interface TaskCompleteCallback {
    public abstract void onComplete(Task3 task);
}
