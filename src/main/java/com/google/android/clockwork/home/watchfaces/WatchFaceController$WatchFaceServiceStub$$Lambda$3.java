/*
 * Callback for an asynchronous sidekick request. On success, if the device is ambient, it enters
 * ambient through the offload controller with maybeStartOffloadRunnable, so the hide-and-offload
 * check can run.
 */
package com.google.android.clockwork.home.watchfaces;


public final class WatchFaceController$WatchFaceServiceStub$$Lambda$3 implements SidekickManagerAsync$Callback {

    private final WatchFaceController$WatchFaceServiceStub stub;

    public WatchFaceController$WatchFaceServiceStub$$Lambda$3(WatchFaceController$WatchFaceServiceStub stub) {
        this.stub = stub;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            WatchFaceController controller = this.stub.this$0;
            if (controller.watchFaceVisibility.isInAmbient) {
                controller.offloadController.enterAmbient(controller.maybeStartOffloadRunnable);
            }
        }
    }
}
