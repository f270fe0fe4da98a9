/*
 * Lets a thread wait until a task settles: success, failure and cancellation each count down a
 * latch, so a caller awaiting latch is released by whichever outcome comes first.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.CountDownLatch;

public final class LatchWaiter implements SuccessCallback, OnFailureListener, OnCanceledListener {

    public final CountDownLatch latch;

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    public LatchWaiter() {
        // With a count of one, the first outcome opens the latch and later countDown calls change
        // nothing.
        this.latch = new CountDownLatch(1);
    }
}
