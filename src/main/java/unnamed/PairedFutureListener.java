package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Listens on a pair of futures: kind 0 passes a cancellation of the first (an update) on to the
 * second (the initialization it waits for), once the first is done.
 */
public final class PairedFutureListener implements Runnable {
    private final ListenableFuture first;
    private final ListenableFuture second;
    private final int kind;

    public PairedFutureListener(ListenableFuture first, ListenableFuture second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.first.isDone()) {
            CommonUtils.propagateResult(this.first, this.second);
        }
    }
}
