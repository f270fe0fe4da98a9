/*
 * Reacts to the outcome of sending a watch face decomposition by queuing a visibility update. A
 * false result does nothing. A true result first checks that the ambient timer controller reports
 * interactiveActive. It then posts a WatchFaceTaskRunner to the decomposition's WatchFaceCallbacks
 * handler: kind 17 with the WSL engine, or kind 14 with the watch face state.
 */
package unnamed;

import java.util.Objects;

/**
 * Called when a watch face decomposition was sent (split from ToggleCallback, kinds 0 and 1):
 * on success, while the interactive timer is active, posts the engine's or the watch face state's
 * update. kind must match the constructor used.
 */
public final class WatchFaceSentCallback implements BooleanCallback {
    /**
     * 0 for the WSL stub and 1 for the older stub; any other value makes onResult do nothing.
     */
    private final int kind;
    public final Object target;

    public WatchFaceSentCallback(WatchFaceServiceStub watchFaceServiceStub, int n) {
        this.kind = n;
        this.target = watchFaceServiceStub;
    }

    public WatchFaceSentCallback(WslWatchFaceServiceStub wslWatchFaceServiceStub, int n) {
        this.kind = n;
        this.target = wslWatchFaceServiceStub;
    }

    @Override
    public void onResult(boolean result) {
        switch (this.kind) {
            case 0: {
                if (!result) return;
                WslWatchFaceServiceStub wslWatchFaceServiceStub = (WslWatchFaceServiceStub) this.target;
                // While interactiveActive is false, a successful send is dropped and nothing is
                // posted.
                if (!((AmbientTimerController) wslWatchFaceServiceStub.watchFaceProvider.get()).interactiveActive) {
                    return;
                }
                WatchFaceCallbacks watchFaceCallbacks = (WatchFaceCallbacks) wslWatchFaceServiceStub.decompositionProvider.get();
                WslWatchFaceEngine wslWatchFaceEngine = wslWatchFaceServiceStub.engine;
                // Throws here, before anything is posted, if the stub has no engine.
                Objects.requireNonNull(wslWatchFaceEngine);
                // Kind 17 makes the runner update visibility through the engine's ambient
                // controller, if it has one.
                watchFaceCallbacks.postToHandler(new WatchFaceTaskRunner(wslWatchFaceEngine, 17));
                return;
            }
            case 1: {
                if (!result) return;
                WatchFaceServiceStub watchFaceServiceStub = (WatchFaceServiceStub) this.target;
                if (!((AmbientTimerController) watchFaceServiceStub.settingsHolder.get()).interactiveActive) {
                    return;
                }
                WatchFaceCallbacks watchFaceCallbacks = (WatchFaceCallbacks) watchFaceServiceStub.decompositionHolder.get();
                AmbientController ambientController = watchFaceServiceStub.watchFaceState;
                Objects.requireNonNull(ambientController);
                // Kind 14 makes the runner call updateVisibility on the watch face state directly.
                watchFaceCallbacks.postToHandler(new WatchFaceTaskRunner(ambientController, 14));
                return;
            }
        }
    }
}
