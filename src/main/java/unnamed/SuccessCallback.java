/*
 * Receives a task's result object when the task succeeds.
 */
package unnamed;

public abstract interface SuccessCallback
{
    public abstract void onSuccess(Object paramObject);
}
