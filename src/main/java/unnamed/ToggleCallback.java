package unnamed;

import java.util.Objects;

/**
 * One callback type for several targets. kind selects the action and must match the constructor
 * used, since target is cast to the type kind expects.
 */
public final class ToggleCallback implements BooleanCallback {
    private final int kind;
    public final Object target;

    public ToggleCallback(WatchFaceServiceStub watchFaceServiceStub, int n) {
        this.kind = n;
        this.target = watchFaceServiceStub;
    }

    public ToggleCallback(WslWatchFaceServiceStub wslWatchFaceServiceStub, int n) {
        this.kind = n;
        this.target = wslWatchFaceServiceStub;
    }

    public ToggleCallback(Runnable runnable, int n) {
        this.kind = n;
        this.target = runnable;
    }

    @Override
    public void onResult(boolean result) {
        switch (this.kind) {
            // Any kind outside 0 and 1 runs target as a Runnable, so the Runnable constructor needs
            // such a kind.
            default: {
                ((Runnable) this.target).run();
                return;
            }
            // Acts only on success and only while the interactive timer is active. It then posts a
            // TaskRunner with 17 for the engine.
            case 0: {
                if (!result) return;
                WslWatchFaceServiceStub wslWatchFaceServiceStub = (WslWatchFaceServiceStub) this.target;
                if (!((AmbientTimerController) wslWatchFaceServiceStub.watchFaceProvider.get()).interactiveActive) {
                    return;
                }
                WatchFaceCallbacks watchFaceCallbacks = (WatchFaceCallbacks) wslWatchFaceServiceStub.decompositionProvider.get();
                WslWatchFaceEngine wslWatchFaceEngine = wslWatchFaceServiceStub.engine;
                Objects.requireNonNull(wslWatchFaceEngine);
                watchFaceCallbacks.postToHandler(new WatchFaceTaskRunner(wslWatchFaceEngine, 17));
                return;
            }
            // Same pattern for WatchFaceServiceStub, posting a TaskRunner with 14 for its
            // watchFaceState.
            case 1: {
                if (!result) return;
                WatchFaceServiceStub watchFaceServiceStub = (WatchFaceServiceStub) this.target;
                if (!((AmbientTimerController) watchFaceServiceStub.settingsHolder.get()).interactiveActive) {
                    return;
                }
                WatchFaceCallbacks watchFaceCallbacks = (WatchFaceCallbacks) watchFaceServiceStub.decompositionHolder.get();
                AmbientController ambientController = watchFaceServiceStub.watchFaceState;
                Objects.requireNonNull(ambientController);
                watchFaceCallbacks.postToHandler(new WatchFaceTaskRunner(ambientController, 14));
                return;
            }
        }
    }
}
