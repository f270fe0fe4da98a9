/*
 * Holds the resume state for the awaitTask suspend call: label and result are kept between
 * suspensions, and resuming re-enters CollectionUtils.awaitTask with this object.
 */
package unnamed;

@lfd(b = "com.google.android.libraries.wear.common.communication.wearable.common.TaskExtensionsKt", c = "TaskExtensions.kt", d = "awaitTask", e = 77)
public final class AwaitTaskContinuation extends lfb
{
    public int label;
    public Object result;

    public AwaitTaskContinuation(final leo leo) {
        super(leo);
    }

    @Override
    public final Object b(final Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its low bits before awaitTask reads this object
        // again.
        this.label |= Integer.MIN_VALUE;
        final Object awaited = CollectionUtils.awaitTask(null, this);
        if (awaited == lew.COROUTINE_SUSPENDED) {
            return awaited;
        }
        return ikv.a(awaited);
    }
}
